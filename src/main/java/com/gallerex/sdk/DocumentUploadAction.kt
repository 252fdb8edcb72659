package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode

class DocumentUploadAction(
    private val presenter: DocumentPreviewViewModel
) {
    /**
     * Shows the full-screen loader and hands the document image to [DocumentPreviewViewModel.processImage].
     *
     * With NFC enabled, the captured bitmap is used when no side or the front side is set, then the
     * selfie bitmap, and otherwise the stored document preview.
     * On failure the exception is mapped to an upload error and the loader is hidden.
     */
    suspend fun execute() {
        presenter.updateViewState(
            fullScreenLoader = true
        )

        try {
            val image =
                if (presenter.args.isNfcEnabled == true) {
                    val capturedBitmap = AppComponent.flowService.sdkResultHolder.sdkResultRepository.capturedBitmap
                    val documentSide = presenter.documentSide
                    // The captured bitmap is reused only for the front or an unset side. A back
                    // side falls through to the selfie bitmap, then the stored preview.
                    if (capturedBitmap != null && (documentSide == null || documentSide == CameraFacing.FRONT)) {
                        capturedBitmap
                    } else {
                        AppComponent.flowService.selfieResultHolder.sdkResultRepository.selfieBitmap()
                            ?: DocumentPreviewViewModel.loadDocumentPreview()
                    }
                } else {
                    DocumentPreviewViewModel.loadDocumentPreview()
                }
            // When no image is found, processImage is not called and the loader stays as set
            // above.
            image?.let { bitmap ->
                presenter.processImage(
                    documentKey = DocumentKey(
                        category = DocumentCategory.PROOF_OF_IDENTITY,
                        document = presenter.args.document.map(),
                        selectedCountry = presenter.args.selectedCountry,
                        documentSide = if (presenter.documentSide == CameraFacing.BACK) CameraFacing.BACK else CameraFacing.FRONT
                    ),
                    image = bitmap
                )
            }
        } catch (exception: Exception) {
            // UploadError is passed to the mapper as the code for upload failures.
            val error = ErrorMapper.mapException(
                exception,
                GalleRexErrorCode.UploadError
            )

            presenter.updateViewState(
                fullScreenLoader = false,
                error = error
            )
        }
    }
}
