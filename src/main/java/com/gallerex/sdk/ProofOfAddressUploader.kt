package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode

class ProofOfAddressUploader(
  private val owner: DocumentCaptureViewModel,
) {

  /**
   * If reading the bitmap throws, an upload error is shown. A null bitmap returns silently and
   * leaves state unchanged.
   */
  suspend operator fun invoke() {
    val capturedImage =
      try {
        ServiceLocator.getStageService().sdkResultRepository.getCapturedBitmap()
      } catch (e: Exception) {
        owner.updateViewState(
          false,
          error = BaseError.CommonError(
            type = GalleRexErrorCode.UploadError,
            cause = "No Image",
          ),
        )
        return
      } ?: return

    // The side defaults to FRONT when the owner has none.
    val key = DocumentKey(
      category = DocumentCategory.PROOF_OF_ADDRESS,
      kind = owner.args.proofOfAddressDocumentType.toDocumentKind(),
      country = owner.args.selectedCountry,
      side = owner.side ?: CameraSide.FRONT,
    )

    owner.collectCapture(key, capturedImage)
  }
}
