package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Resets the selfie screen to its idle video-capture state, then starts fetching challenges.
 */
class SelfieViewModelCoroutine(
    private val viewModel: SelfieVideoCameraViewModel,
) {
    suspend fun run() {
        // Waits for any running ML check to complete before the state is reset; does nothing when
        // no check job exists.
        viewModel.mlCheckJob?.join()
        viewModel.updateViewState(
            true,
            SelfieVideoCameraViewData(
                guidanceResult =
                    GuidanceResult(
                        isMlAssistantActive = !viewModel.isMlAssistantActive,
                    ),
                mainValCaptureUseCaseResult = CaptureResult.VideoCaptureUseCaseResult(0),
                mlModelsLoadInProgress = false,
                videoCaptureInProgress = false,
                isCaptureWithLiveFeedback = false,
                isCapturing = false,
                captureType = CaptureType.SELFIE_VIDEO,
                null,
            ),
            null,
        )

        // Runs in the view model's scope, so run returns without waiting and the fetch is
        // cancelled with the view model.
        viewModel.viewModelScope.launch { FetchChallengesJob(viewModel).run() }
    }
}
