/*
 * Function object that navigates the shared nav controller to the zoom screen's selfie-photo
 * preview.
 */
package com.gallerex.sdk

internal class NavigateToPreviewReference(private val receiver: FrontCameraViewModel) : () -> Unit {
    override fun invoke() {
        QualityCheckerZoomScreen.navigateToPreview(
            navHostController = BaseViewModel.navHostController,
            previewType = ImageQualityCheckerZoomScreenNavigationData.PreviewType.SELFIE_PHOTO
        )
    }
}
