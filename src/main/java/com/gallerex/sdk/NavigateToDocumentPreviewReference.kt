package com.gallerex.sdk

internal class NavigateToDocumentPreviewReference(private val receiver: ScanPipeline) : Function0<Unit> {
    /**
     * Opens the zoomed preview for the document image.
     */
    public override fun invoke() {
        QualityCheckerZoomScreen.navigateToPreview(
            BaseViewModel.navHostController,
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.DOCUMENT
        )
    }
}
