package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SelfieVideoCameraViewModel(
    private val viewModel: BiometricScannerViewModel,
    private val resultFlow: ImageAnalyzerHolder<SelfieVideoAnalyzingResult>,
    analyzer: ImageAnalysis.Analyzer,
) : CameraPreviewController(CaptureType.SELFIE_VIDEO, analyzer) {
    /**
     * The recorder is stored on the shared view model before the collector starts, so onComplete
     * can reach it.
     */
    override fun createCameraUseCase(previewView: PreviewView): UseCaseProvider {
        val videoCapture = VideoRecorder(previewView)
        viewModel.videoCapture = videoCapture
        viewModel.viewModelScope.launch(viewModel.defaultContext) {
            SelfieVideoCollector(videoCapture, viewModel, resultFlow)
        }
        return videoCapture
    }

    override fun onComplete() {
        // This cast throws if the current view state is not selfie video data.
        val viewData = viewModel.viewStateData as SelfieVideoCameraViewData
        val result = viewData.captureResult
        val hasNextChallenge = viewData.imageAnalyzingResult.hasNextChallenge
        val isVideoTooLongError = viewData.isVideoTooLongError

        // Only the first matching branch runs. IDLE without a next challenge, ERROR without a
        // too-long error, and any other state do nothing.
        when {
            result.state == VideoRecorder.RecordingState.IDLE && hasNextChallenge -> {
                viewModel.videoCapture.startRecording()
            }
            // The last challenge also resets the external error, unlike the branch below.
            result.state == VideoRecorder.RecordingState.IN_PROGRESS && hasNextChallenge.not() -> {
                viewModel.selfieVideoResultProcessor.completeCurrentChallenge(result.durationMs)
                viewModel.videoCapture.setExternalError(false)
            }

            result.state == VideoRecorder.RecordingState.IN_PROGRESS && hasNextChallenge -> {
                viewModel.selfieVideoResultProcessor.completeCurrentChallenge(result.durationMs)
            }
            result.state == VideoRecorder.RecordingState.ERROR && isVideoTooLongError -> {
                // Recovery runs on the view model's default dispatcher, not defaultContext.
                viewModel.viewModelScope.launch { ErrorRecoveryAction(viewModel) }
            }
        }
    }
}
