/*
 * launch starts a coroutine in the given scope that waits delayMillis. If it is not cancelled
 * meanwhile, it cancels the children of the view model's jobContext, navigates to the selfie video
 * step with navigation data decoded from savedStateHandle, and then cancels the children of
 * defaultJobContext.
 */
package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * After delayMillis, stops analysis work and moves on to the selfie video quality check.
 */
internal class DelayedNavigationLauncher(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val viewModel: BiometricScannerViewModel,
) {
    fun launch() = scope.launch {
        // Passing the launched coroutine's own scope makes the isActive check reflect this job, so
        // cancelling the returned Job before the delay ends skips all three steps.
        DelayedNavigationAction(delayMillis, viewModel).run(scope = this)
    }

    internal class DelayedNavigationAction(
        private val delayMillis: Long,
        private val viewModel: BiometricScannerViewModel,
    ) {
        suspend fun run(scope: CoroutineScope) {
            delay(delayMillis)
            if (scope.isActive) {
                cancelViewModelContext()
                navigateToNextScreen()
                clearViewModelContext()
            }
        }

        private fun cancelViewModelContext() {
            viewModel.jobContext.cancelChildren()
        }

        private fun navigateToNextScreen() {
            NavigationDestinations.SelfieVideoStepDestination.navigateWithData(
                BaseViewModel.navHostController,
                viewModel.savedStateHandle.decodeNavData(SelfieVideoStageNavigationData.serializer())
            )
        }

        private fun clearViewModelContext() {
            viewModel.defaultJobContext.cancelChildren()
        }
    }
}
