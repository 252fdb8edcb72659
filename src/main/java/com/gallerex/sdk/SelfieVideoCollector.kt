/*
 * Turns recorder state and face-analysis results into screen state for a challenge-based selfie
 * video, pushed through the view model's AuthPhotoRequestBodyTabletFilled updates. Each combined
 * emission first enforces the 25-second limit, then branches on the recording state. FINISHED
 * stores a SelfieVideoResult and navigates, ERROR forwards the recorder result, and IDLE or
 * IN_PROGRESS read or advance the shared challenge tracker. The view model's challengeState,
 * videoCaptureUseCase, scannerState and instructionsAutoNudger are dereferenced with !!, so each
 * must be set before the branch that uses it runs.
 */
package com.gallerex.sdk

import com.gallerex.sdk.BiometricScannerViewModel.Companion.AuthPhotoRequestBodyTabletFilled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

internal class SelfieVideoCollector(
    private val scope: CoroutineScope,
    private val videoCapture: VideoRecorder,
    private val viewModel: BiometricScannerViewModel,
    private val stateFlow: ImageAnalyzerHolder<GuidanceOverlay.SelfieVideoAnalyzingResult>
) {

    fun start() {
        // combine waits until both flows have emitted once. With the ML assistant off, onStart
        // seeds a default analyzing result, so the first recorder state produces an update at
        // once. With it on, nothing happens until the analyzer emits.
        val mlAssistantFlow =
            if (viewModel.isMLAssistantEnabled) stateFlow.resultFlow.asSharedFlow()
            else stateFlow.resultFlow.asSharedFlow()
                .onStart { emit(GuidanceOverlay.SelfieVideoAnalyzingResult()) }
        // The transform reruns on every new value from either flow, using the latest value of the
        // other one.
        combine(videoCapture.stateFlow.asSharedFlow(), mlAssistantFlow) { videoResult, uiState ->

            // Recordings longer than 25 seconds are stopped as timed out
            if (videoResult.durationMs > 25_000L) {
                // The check is strictly greater, so 25000 ms passes and 25001 ms times out. The
                // flag is set and the analyzer cleared before the state update, and the early
                // return skips all state-specific handling for this emission.
                viewModel.videoCaptureUseCase!!.externalError = true
                viewModel.scannerState!!.clearAnalyzer()
                viewModel.AuthPhotoRequestBodyTabletFilled(
                    isRecording = false,
                    isVideoTooLong = true,
                    videoCaptureUseCaseResult = videoResult
                )
                return@combine
            }
            val challengeTracker = viewModel.challengeState!!
            // Sets the recording flag on every emission; it is true only for IN_PROGRESS, before
            // any branch adds its own fields.
            viewModel.AuthPhotoRequestBodyTabletFilled(isRecording = videoResult.state == VideoRecorder.RecordingState.IN_PROGRESS)

            when (videoResult.state) {
                VideoRecorder.RecordingState.FINISHED -> {
                    viewModel.AuthPhotoRequestBodyTabletFilled(showLivenessPrompt = false, showSubTitle = false)
                    // With a null URI, only the prompt and subtitle are hidden; no result is
                    // stored and no navigation happens.
                    val fileUri = videoResult.videoUri
                    if (fileUri != null) {
                        val instructions = viewModel.instructionsAutoNudger!!
                        val uploadRepository = AppComponent.selfieVideoStageUseCases().setSelfieVideoResult
                        val videoChallengeVideoId = instructions.id
                        val selfieVideoUploadUrl = instructions.uploadLink
                        // toList copies the challenges, so later changes to the tracker do not
                        // alter the stored result.
                        val challengeList = challengeTracker.challenges.toList()
                        uploadRepository.sdkResultRepository.setDocumentResult(
                            SelfieVideoResult(
                                videoChallengeVideoId = videoChallengeVideoId,
                                challengesTimeList = challengeList,
                                videoFileUri = fileUri,
                                videoUploadUrl = selfieVideoUploadUrl
                            )
                        )
                        // The transform suspends for 300 ms, and this emission finishes only after
                        // the navigation to the quality check returns.
                        coroutineScope {
                            DelayedNavigationLauncher(this, 300L, viewModel).launch()
                        }
                    }
                }
                VideoRecorder.RecordingState.ERROR -> viewModel.AuthPhotoRequestBodyTabletFilled(showLivenessPrompt = false, showSubTitle = false, videoCaptureUseCaseResult = videoResult)
                else -> {
                    // In this path the tracker is only read, never advanced, so head positions do
                    // not move challenges forward. The IN_PROGRESS and IDLE updates are identical.
                    if (!uiState.isMlAssistantAvailable || !viewModel.isMLAssistantEnabled) {
                        when (videoResult.state) {
                            VideoRecorder.RecordingState.IN_PROGRESS -> {
                                viewModel.AuthPhotoRequestBodyTabletFilled(
                                    imageAnalyzingResult = uiState.copy(
                                        currentChallenge = challengeTracker.getNextChallenge(),
                                        hasNextChallenge = challengeTracker.hasMultipleUnverifiedChallenges(),
                                    ),
                                    showLivenessPrompt = false,
                                    showSubTitle = true,
                                    videoCaptureUseCaseResult = videoResult
                                )
                            }
                            VideoRecorder.RecordingState.IDLE -> {
                                viewModel.AuthPhotoRequestBodyTabletFilled(
                                    imageAnalyzingResult = uiState.copy(
                                        currentChallenge = challengeTracker.getNextChallenge(),
                                        hasNextChallenge = challengeTracker.hasMultipleUnverifiedChallenges()
                                    ),
                                    showLivenessPrompt = false,
                                    showSubTitle = true,
                                    videoCaptureUseCaseResult = videoResult
                                )
                            }
                            else -> Unit
                        }
                    } else if (videoResult.state == VideoRecorder.RecordingState.IDLE && uiState.recognizerState == HeadPosition.Center && !challengeTracker.restart.get()) {
                        // The flag gates this branch, so later centred IDLE emissions do not start
                        // recording a second time.
                        challengeTracker.restart.set(true)
                        challengeTracker.addActionTemplates()
                        viewModel.videoCaptureUseCase!!.startRecording()
                        viewModel.AuthPhotoRequestBodyTabletFilled(
                            imageAnalyzingResult = uiState.copy(
                                hasNextChallenge = challengeTracker.hasMultipleUnverifiedChallenges(),
                                currentChallenge = challengeTracker.getNextChallenge()
                            ),
                            showLivenessPrompt = false,
                            showSubTitle = false,
                            videoCaptureUseCaseResult = videoResult
                        )
                    } else if (videoResult.state == VideoRecorder.RecordingState.IDLE && !challengeTracker.restart.get()) {
                        // When the head is not centred, the raw analysis result is passed through
                        // unchanged with no challenge fields overwritten.
                        viewModel.AuthPhotoRequestBodyTabletFilled(imageAnalyzingResult = uiState, videoCaptureUseCaseResult = videoResult)
                    } else if (videoResult.state == VideoRecorder.RecordingState.IN_PROGRESS) {
                        // Computed before the tracker is advanced below, so it reflects the
                        // challenge shown at the start of this emission.
                        val shouldKeepRecording = viewModel.isRetry || challengeTracker.getNextChallenge() is ReadyGuidance
                        // ReadyGuidance and VoiceChallenge map to Center. No remaining challenge
                        // gives null, which the elvis turns into Failure.
                        val result = when (challengeTracker.getNextChallenge()) {
                            is ActionChallenge -> {
                                var recognizerState = uiState.recognizerState
                                // When the pose matches, the tracker either steps through its
                                // templates or verifies the challenge. For example, with templates
                                // [A, B] and current X: matching X sets current A and leaves [B];
                                // matching A sets B and leaves []; matching B verifies at the
                                // current duration.
                                if (recognizerState == challengeTracker.currentState) {
                                    if (challengeTracker.nextActionTemplate.isEmpty()) {
                                        challengeTracker.successfulVerification(videoResult.durationMs)
                                    } else {
                                        challengeTracker.currentState = challengeTracker.nextActionTemplate[0]
                                        challengeTracker.nextActionTemplate.removeAt(0)
                                    }
                                } else if ((recognizerState == AnalysisResult.SuccessResult ||
                                            recognizerState == AnalysisResult.FailureResult ||
                                            recognizerState == AnalysisResult.AnalyzingResult ||
                                            recognizerState == AnalysisResult.CancelledResult) &&
                                    recognizerState != AnalysisResult.IdleResult
                                ) {
                                    // Face quality issues during an action challenge count as the neutral pose
                                    recognizerState = HeadPosition.Center
                                }
                                // This is the value after any remapping to Center, and it is used
                                // as the displayed recognizer state.
                                recognizerState
                            }
                            is ReadyGuidance -> HeadPosition.Center
                            is VoiceChallenge -> HeadPosition.Center
                            null -> null
                        } ?: StateSource.State.Failure
                        // Failure, including the case with no challenge left, records a
                        // verification at the current duration and clears the external error flag.
                        if (result == StateSource.State.Failure) {
                            challengeTracker.successfulVerification(videoResult.durationMs)
                            viewModel.videoCaptureUseCase!!.externalError = false
                        }
                        // Challenge fields are read after the tracker changes above, so the
                        // overlay shows the challenge that comes next.
                        viewModel.AuthPhotoRequestBodyTabletFilled(
                            imageAnalyzingResult = uiState.copy(
                                recognizerState = result,
                                hasNextChallenge = challengeTracker.hasMultipleUnverifiedChallenges(),
                                currentChallenge = challengeTracker.getNextChallenge()
                            ),
                            showLivenessPrompt = false,
                            showSubTitle = shouldKeepRecording,
                            videoCaptureUseCaseResult = videoResult
                        )
                    }
                }
            }
        }.launchIn(scope)
    }
}
