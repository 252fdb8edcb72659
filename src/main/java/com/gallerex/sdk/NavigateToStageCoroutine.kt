package com.gallerex.sdk

class NavigateToStageCoroutine(private val owner: CameraViewModel) {

  suspend operator fun invoke() {
    // Only BACK goes to the back quality checker. FRONT and any other side fall through to the
    // front route.
    when (owner.cameraSide) {
      CameraSide.BACK -> {
        DocumentQualityCheckerBackRoute.navigateWithStageData(
          owner.getNavHostController(),
          owner.getDocumentStageNavigationData(),
        )
      }

      else -> {
        DocumentQualityCheckerFrontRoute.navigateWithStageData(
          owner.getNavHostController(),
          owner.getDocumentStageNavigationData(),
        )
      }
    }
  }
}
