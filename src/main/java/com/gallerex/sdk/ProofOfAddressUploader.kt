/*
 * Uploads the captured proof-of-address image for the owner view model. The upload is keyed by
 * category, document kind, country and side.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode

internal class ProofOfAddressUploader(
  private val owner: DocumentCaptureViewModel,
) {

  /**
   * If reading the bitmap throws, or there is no bitmap, loading is cleared and an upload error is
   * shown.
   */
  suspend operator fun invoke() {
    val capturedImage =
      try {
        // Any exception, including the one thrown for an absent bitmap, ends in the catch below.
        AppComponent.stageUseCases().updateResult.sdkResultRepository.getMainBitmap()
          ?: throw IllegalStateException("No Image")
      } catch (e: Exception) {
        owner.updateViewState(
          false,
          error = BaseError.Common(
            errorCode = GalleRexErrorCode.UploadError,
            errorMessage = "No Image",
          ),
        )
        return
      }

    // Side falls back to FRONT when unset. The document type is asserted non-null, so a missing
    // type throws here.
    val key = DocumentKey(
      classification = DocumentCategory.PROOF_OF_ADDRESS,
      documentType = owner.args.proofOfAddressDocumentType!!.proofOfAddressToDocumentKind(),
      country = owner.args.selectedCountry,
      side = owner.side ?: CameraFacing.FRONT,
    )

    owner.uploadDocument(key, capturedImage)
  }
}
