/*
 * Drives selfie-video capture. Building the camera use case creates a recorder, publishes it on
 * the shared biometric view model and starts a collector feeding results there. onComplete then
 * acts on the recording state and on whether challenges remain.
 */
package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SelfieVideoCameraViewModel(
    private val viewModel: BiometricScannerViewModel,
    private val resultFlow: ImageAnalyzerHolder<GuidanceOverlay.SelfieVideoAnalyzingResult>,
    analyzer: ImageAnalysis.Analyzer,
) : CameraPreviewController(CaptureType.SELFIE_VIDEO, analyzer) {
    private var collectorJob: Job? = null

    override fun createCameraUseCase(previewView: PreviewView): UseCaseProvider<CaptureResult.VideoCaptureUseCaseResult> {
        val videoCapture = VideoRecorder(previewView)
        viewModel.videoCaptureUseCase = videoCapture
        // Cancels the collector from any earlier call, so each rebuild leaves one collector
        // running against the newest recorder.
        collectorJob?.cancel()
        collectorJob = viewModel.viewModelScope.launch(viewModel.defaultJobContext) {
            SelfieVideoCollector(this, videoCapture, viewModel, resultFlow).start()
        }
        return videoCapture
    }

    override fun onComplete() {
        // The cast throws unless the current view state is selfie-video data, so this runs only
        // while that state is shown.
        val viewData = viewModel.getViewStateData() as SelfieVideoCameraViewData
        val result = viewData.captureUseCaseResult
        val hasNextChallenge = viewData.imageAnalyzingResult.hasNextChallenge
        val isVideoTooLongError = viewData.isVideoTooLongError

        when {
            // Idle with a challenge pending starts recording; the !! relies on createCameraUseCase
            // having stored the recorder.
            result.state == VideoRecorder.RecordingState.IDLE && hasNextChallenge -> {
                viewModel.videoCaptureUseCase!!.startRecording()
            }
            // The last challenge finished while recording, so verification is reported and the
            // recorder's external error flag is cleared.
            result.state == VideoRecorder.RecordingState.IN_PROGRESS && hasNextChallenge.not() -> {
                viewModel.challengeState!!.successfulVerification(result.durationMs)
                viewModel.videoCaptureUseCase!!.externalError = false
            }

            result.state == VideoRecorder.RecordingState.IN_PROGRESS && hasNextChallenge -> {
                viewModel.challengeState!!.successfulVerification(result.durationMs)
            }
            result.state == VideoRecorder.RecordingState.ERROR && isVideoTooLongError -> {
                // Recovery runs on the view model's default dispatcher, not defaultJobContext.
                viewModel.viewModelScope.launch { SelfieViewModelCoroutine(viewModel).run() }
            }
        }
    }
}
