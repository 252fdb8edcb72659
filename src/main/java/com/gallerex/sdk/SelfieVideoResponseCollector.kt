/*
 * Reacts to each upload state on the view model. Loading sets the loading flag. Success clears it,
 * records a live video result when a capture config exists, and then opens the selfie video stage.
 * Network errors go through navigateToRoute, and every other error is shown in the view state.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector which operates on [DataState] and based on the value sets view's state or performs actual operation
 * based on the collected state which helps moving to other screens.
 */
internal class SelfieVideoResponseCollector(
    private val viewModel: ScreenViewModel
) : FlowCollector<DataState<Unit>> {

    override suspend fun emit(value: DataState<Unit>) {
        with(viewModel) {
            when (value) {
                is DataState.Loading -> updateViewState(isLoading = true)
                is DataState.Success -> {
                    updateViewState(isLoading = false)

                    // Without a capture config no result is recorded, but navigation below still
                    // runs.
                    captureConfig?.let {
                        AppComponent.selfieVideoStageUseCases().updateResult.sdkResultRepository.addResult(
                            Result.StageResult.LiveVideo(
                                it.videoChallengeVideoId
                            )
                        )
                    }

                    StageNavigator.navigateToStage(
                        BaseViewModel.navHostController,
                        Stage.CustomStage.SelfieVideo()
                    )
                }
                is DataState.Error -> {
                    // Network failures leave the screen instead of showing an error, so loading is
                    // not cleared for them.
                    if (value.error is BaseError.Network) {
                        BaseViewModel.navigateToRoute()
                    } else {
                        updateViewState(isLoading = false, error = value.error)
                    }
                }
            }
        }
    }
}
