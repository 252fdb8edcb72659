package com.gallerex.sdk

class NavigateToPreviewReference(private val receiver: FrontCameraViewModel) : () -> Unit {
    override fun invoke() {
        // Always opens the zoom preview in SELFIE_PHOTO mode on the shared nav controller.
        ImageQualityCheckerZoomRoute.navigate(
            navController = BaseViewModel.getNavHostController(),
            previewType = ImageQualityCheckerZoomScreenNavigationData.PreviewType.SELFIE_PHOTO
        )
    }
}
