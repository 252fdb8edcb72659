/*
 * Schedules a one-off navigation on a given coroutine scope. After waiting delayMillis, it opens
 * the back or front quality checker, chosen by the view model's document side. It passes the saved
 * navigation data with isSecondSide set to match, then cancels the view model's background jobs.
 */
package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ProofOfAddressDelayedNavigation(private val delayMillis: Long, private val viewModel: ProofOfAddressViewModel) {
  fun start(scope: CoroutineScope) = scope.launch {
    delay(delayMillis)
    // Navigation runs only if the job is still active after the wait.
    if (isActive) {
      if (CameraFacing.BACK == viewModel.documentSide) {
        ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerBack.navigateWithData(
            BaseViewModel.navHostController,
            viewModel.savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer()).copy(isSecondSide = true)
        )
      } else {
        ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront.navigateWithData(
            BaseViewModel.navHostController,
            viewModel.savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer()).copy(isSecondSide = false)
        )
      }
      viewModel.backgroundContext.cancelChildren()
    }
  }
}
