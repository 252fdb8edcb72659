/*
 * Navigates from the camera to the document quality checker route for the owner's document side,
 * using the shared nav controller and the owner's document arguments.
 */
package com.gallerex.sdk

internal class NavigateToStageCoroutine(private val owner: CameraViewModel) {

  suspend operator fun invoke() {
    // Any side other than BACK uses the front route.
    when (owner.documentSide) {
      CameraFacing.BACK -> {
        DocumentNavigator.DocumentQualityCheckerBackRoute.instance.navigateWithStageData(
          BaseViewModel.navHostController,
          owner.documentArgs(),
        )
      }

      else -> {
        DocumentNavigator.DocumentQualityCheckerFrontRoute.instance.navigateWithStageData(
          BaseViewModel.navHostController,
          owner.documentArgs(),
        )
      }
    }
  }
}
