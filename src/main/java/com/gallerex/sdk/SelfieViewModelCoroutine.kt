/*
 * Resets the selfie video screen and then starts fetching challenges. It waits for
 * checkMlAssistantPromptTimeoutJob, then pushes a fresh SelfieVideoCameraViewData with the
 * recording icon, instructions and manual capture button hidden. The ML assistant flag is taken
 * from the view model. FetchChallengesJob is launched in viewModelScope rather than awaited, so
 * run returns right after starting it, and the fetch is tied to the view model's lifetime.
 */
package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SelfieViewModelCoroutine(
    private val viewModel: BiometricScannerViewModel,
) {
    suspend fun run() {
        // Waits for the ML check to complete before the state is reset; returns at once when it
        // has already finished.
        viewModel.checkMlAssistantPromptTimeoutJob.join()
        viewModel.updateViewState(
            true,
            SelfieVideoCameraViewData(
                imageAnalyzingResult =
                    GuidanceOverlay.SelfieVideoAnalyzingResult(
                        isMlAssistantAvailable = viewModel.isMLAssistantEnabled,
                    ),
                captureUseCaseResult = CaptureResult.VideoCaptureUseCaseResult(0),
                showRecordingInProgressIcon = false,
                showInstructions = false,
                showManualCaptureButton = false,
                isVideoTooLongError = false,
                scannerMode = CaptureType.SELFIE_VIDEO,
                scannerMediator = null,
            ),
            null,
        )

        viewModel.viewModelScope.launch { FetchChallengesJob(viewModel).run() }
    }
}
