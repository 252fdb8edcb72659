package com.gallerex.sdk

class MainImageClickReference(
    private val documentCaptureViewModel: DocumentCaptureViewModel
) : Function0<Unit> {

    /**
     * Opens the zoomed preview for the proof-of-address document image.
     */
    override fun invoke() {

        ImageQualityCheckerZoomNavigator.navigate(
            StageNavigator.navHostController,
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.PROOF_OF_ADDRESS
        )
    }
}
