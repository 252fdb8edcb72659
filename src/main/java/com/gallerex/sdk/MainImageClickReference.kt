/*
 * When invoked, opens the proof-of-address preview in the image quality zoom screen through the
 * shared BaseViewModel.navHostController.
 */
package com.gallerex.sdk

internal class MainImageClickReference(
    private val documentCaptureViewModel: DocumentCaptureViewModel
) : Function0<Unit> {

    override fun invoke() {

        QualityCheckerZoomScreen.navigateToPreview(
            BaseViewModel.navHostController,
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.PROOF_OF_ADDRESS
        )
    }
}
