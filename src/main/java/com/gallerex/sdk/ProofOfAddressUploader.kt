package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode

internal class ProofOfAddressUploader(
  private val owner: DocumentCaptureViewModel,
) {

  /**
   * If reading the bitmap throws, an upload error is shown. A null bitmap returns silently and
   * leaves state unchanged.
   */
  suspend operator fun invoke() {
    val capturedImage =
      try {
        AppComponent.stageUseCases().updateResult.sdkResultRepository.getMainBitmap()
      } catch (e: Exception) {
        owner.updateViewState(
          false,
          error = BaseError.Common(
            errorCode = GalleRexErrorCode.UploadError,
            errorMessage = "No Image",
          ),
        )
        return
      } ?: return

    // The side defaults to FRONT when the owner has none.
    val key = DocumentKey(
      classification = DocumentCategory.PROOF_OF_ADDRESS,
      documentType = owner.args.proofOfAddressDocumentType!!.proofOfAddressToDocumentKind(),
      country = owner.args.selectedCountry,
      side = owner.side ?: CameraFacing.FRONT,
    )

    owner.uploadDocument(key, capturedImage)
  }
}
