package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode

internal class DocumentUploadAction(
    private val presenter: ScanPipeline
) {
    /**
     * Shows the full-screen loader and hands the document image to [ScanPipeline.processImage].
     *
     * With NFC enabled, the captured bitmap is used when no side or the front side is set, then the
     * selfie bitmap, and otherwise the stored document preview.
     * On failure the exception is mapped to an upload error and the loader is hidden.
     */
    suspend fun execute() {
        presenter.updateViewState(
            isLoading = true
        )

        try {
            val image =
                if (presenter.args.isNfcEnabled == true) {
                    val capturedBitmap = AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getPreviewBitmap()
                    val documentSide = presenter.documentSide
                    // The captured bitmap is reused only for the front or an unset side. A back
                    // side falls through to the selfie bitmap, then the stored preview.
                    if (capturedBitmap != null && (documentSide == null || documentSide == CameraFacing.FRONT)) {
                        capturedBitmap
                    } else {
                        AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getThumbnailBitmap()
                            ?: ScanPipeline.loadDocumentPreview()
                    }
                } else {
                    ScanPipeline.loadDocumentPreview()
                }
            // When no image is found, processImage is not called and the upload error path
            // below hides the loader.
            if (image == null) {
                throw IllegalStateException("Document image not available")
            }
            image.let { bitmap ->
                ScanPipeline.processImage(
                    presenter,
                    DocumentKey(
                        classification = DocumentCategory.PROOF_OF_IDENTITY,
                        documentType = presenter.args.identityDocumentType!!.identityToDocumentKind(),
                        country = presenter.args.selectedCountry,
                        side = if (presenter.documentSide == CameraFacing.BACK) CameraFacing.BACK else CameraFacing.FRONT
                    ),
                    bitmap
                )
            }
        } catch (exception: Exception) {
            // UploadError is passed to the mapper as the code for upload failures.
            val error = mapException(
                exception,
                GalleRexErrorCode.UploadError
            )

            presenter.updateViewState(
                isLoading = false,
                error = error
            )
        }
    }
}
