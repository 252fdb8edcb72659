package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart

/**
 * Combines recorder state with analyzer results; each combined emission drives the challenge
 * progress and updates the scanner state.
 */
internal class SelfieVideoCollector(
    private val scope: CoroutineScope,
    private val videoCapture: VideoRecorder,
    private val viewModel: BiometricScannerViewModel,
    private val stateFlow: ImageAnalyzerHolder<SelfieVideoAnalyzingResult>
) {

    fun start() {
        // combine waits until both flows have emitted. Without the ML assistant, a default result
        // is emitted first so recorder updates flow through without waiting for the analyzer.
        val mlAssistantFlow =
            if (viewModel.isMlAssistantActive) stateFlow.resultFlow.asSharedFlow()
            else stateFlow.resultFlow.asSharedFlow()
                .onStart { emit(SelfieVideoAnalyzingResult()) }
        combine(videoCapture.stateFlow.asSharedFlow(), mlAssistantFlow) { videoResult, uiState ->

            // Recordings longer than 25 seconds are stopped as timed out
            if (videoResult.durationMs > 25_000L) {
                viewModel.videoCapture.stopRecording(true)
                viewModel.scannerMediator.stopScanning()
                viewModel.updateScannerState(
                    isProcessing = false,
                    stopActionTicker = true,
                    videoResult = videoResult
                )
                // Nothing below runs for this emission, so a timed-out recording is neither
                // uploaded nor advanced here.
                return@combine
            }
            val challengeTracker = viewModel.selfieVideoResultProcessor
            // Processing is true only while recording is in progress; the branches below may
            // update the state again.
            viewModel.updateScannerState(isProcessing = videoResult.state == RecordingState.IN_PROGRESS)

            when (videoResult.state) {
                RecordingState.COMPLETED -> {
                    viewModel.updateScannerState(showLoader = false, resetTimer = false)
                    val fileUri = videoResult.fileUri
                    // A completed recording without a file URI is neither uploaded nor finished.
                    if (fileUri != null) {
                        val instructions = viewModel.selfieVideoInstructions
                        val uploadRepository = ServiceLocator.selfieVideoModule.uploadRepository
                        val videoChallengeVideoId = instructions.videoId
                        val selfieVideoUploadUrl = instructions.uploadUrl
                        // toList copies the challenges, so later changes to the tracker do not
                        // alter the queued upload.
                        val challengeList = viewModel.selfieVideoResultProcessor.challenges.toList()
                        uploadRepository.uploadQueue.enqueue(
                            SelfieVideoUpload(fileUri, selfieVideoUploadUrl, videoChallengeVideoId, challengeList)
                        )
                        // The transform suspends for 300 ms, and this emission finishes only after
                        // finishSelfieVideo returns.
                        coroutineScope {
                            delay(300L)
                            viewModel.finishSelfieVideo()
                        }
                    }
                }
                RecordingState.ERROR -> viewModel.updateScannerState(showLoader = false, resetTimer = false, videoResult = videoResult)
                else -> {
                    // Without an active and available ML assistant, the current challenge is shown
                    // as it is, with no progression driven by the recognizer.
                    if (!uiState.isMlAssistantAvailable || !viewModel.isMlAssistantActive) {
                        when (videoResult.state) {
                            RecordingState.IN_PROGRESS -> {
                                viewModel.updateScannerState(
                                    uiState = uiState.copy(
                                        state = challengeTracker.currentChallenge,
                                        hasNextChallenge = challengeTracker.hasMultipleRemaining(),
                                    ),
                                    showLoader = false,
                                    resetTimer = true,
                                    videoResult = videoResult
                                )
                            }
                            RecordingState.IDLE -> {
                                viewModel.updateScannerState(
                                    uiState = uiState.copy(
                                        state = challengeTracker.currentChallenge,
                                        hasNextChallenge = challengeTracker.hasMultipleRemaining()
                                    ),
                                    showLoader = false,
                                    resetTimer = true,
                                    videoResult = videoResult
                                )
                            }
                            else -> Unit
                        }
                    } else if (videoResult.state == RecordingState.IDLE && uiState.recognizerState == ActionTemplate.Neutral && !challengeTracker.isStarted.get()) {
                        // The flag is set before recording starts so that later IDLE emissions
                        // cannot re-add templates or restart recording. This start happens only
                        // once the neutral pose is recognized.
                        challengeTracker.isStarted.set(true)
                        challengeTracker.addActionTemplates()
                        viewModel.videoCapture.startRecording()
                        viewModel.updateScannerState(
                            uiState = uiState.copy(
                                hasNextChallenge = challengeTracker.hasMultipleRemaining(),
                                state = challengeTracker.currentChallenge
                            ),
                            showLoader = false,
                            resetTimer = false,
                            videoResult = videoResult
                        )
                    } else if (videoResult.state == RecordingState.IDLE && !challengeTracker.isStarted.get()) {
                        // Before the challenges start, analyzer feedback is shown without touching
                        // the tracker.
                        viewModel.updateScannerState(uiState = uiState, videoResult = videoResult)
                    } else if (videoResult.state == RecordingState.IN_PROGRESS) {
                        // This is read before the current challenge can change below.
                        val shouldKeepRecording = viewModel.isRetrying || challengeTracker.currentChallenge is ReadyGuidance
                        val result = when (challengeTracker.currentChallenge) {
                            is ActionChallenge -> {
                                var recognizerState = uiState.recognizerState
                                // A match advances to the next pending template. When none remain,
                                // the challenge completes at the current recording duration.
                                if (recognizerState == challengeTracker.currentStep) {
                                    if (challengeTracker.pendingTemplates.isEmpty()) {
                                        challengeTracker.completeCurrentChallenge(videoResult.durationMs)
                                    } else {
                                        // Take the head of the pending templates, then drop it.
                                        challengeTracker.currentStep = challengeTracker.pendingTemplates[0]
                                        challengeTracker.pendingTemplates.removeAt(0)
                                    }
                                } else if ((recognizerState == FaceQualityIssue.TooFar ||
                                            recognizerState == FaceQualityIssue.TooClose ||
                                            recognizerState == FaceQualityIssue.OffCenter ||
                                            recognizerState == FaceQualityIssue.Obstructed) &&
                                    recognizerState != FaceQualityIssue.NoFace
                                ) {
                                    // Face quality issues during an action challenge count as the neutral pose
                                    recognizerState = ActionTemplate.Neutral
                                }
                                recognizerState
                            }
                            is ReadyGuidance -> ActionTemplate.Neutral
                            // With no current challenge, the elvis operator below maps the result
                            // to Failure.
                            null -> null
                        } ?: Failure
                        // Failure completes the challenge and stops the recording.
                        if (result == Failure) {
                            challengeTracker.completeCurrentChallenge(videoResult.durationMs)
                            viewModel.videoCapture.stopRecording(false)
                        }
                        viewModel.updateScannerState(
                            uiState = uiState.copy(
                                recognizerState = result,
                                hasNextChallenge = challengeTracker.hasMultipleRemaining(),
                                state = challengeTracker.currentChallenge
                            ),
                            showLoader = false,
                            resetTimer = shouldKeepRecording,
                            videoResult = videoResult
                        )
                    }
                }
            }
        }.launchIn(scope)
    }
}
