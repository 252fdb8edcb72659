package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class CameraCaptureMediator(
    private val viewModel: CameraViewModel,
    private val resultState: ImageAnalyzerHolder<FrameProcessor.ManualCaptureState>,
    cameraViewMode: CameraViewMode,
    analyzer: ImageAnalysis.Analyzer,
) : ScannerMediator(cameraViewMode = cameraViewMode, analyzer = analyzer) {
    override fun createCameraUseCase(previewView: PreviewView): UseCaseProvider {
        val imageCaptureController = ImageCaptureController(previewView, cameraViewMode)
        // The view model keeps this controller so onComplete can trigger a capture later.
        viewModel.imageCaptureController = imageCaptureController

        // Each captured image goes into resultState with the rect and hint stage read when it
        // arrives, not when collection starts.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            imageCaptureController.capturedImageEvent.collect {
                resultState.updateState {
                    FrameProcessor.ManualCaptureState(
                        it,
                        rectCoordinates = viewModel.rectCoordinates,
                        hintMessageStage = viewModel.hintMessageStage,
                    )
                }
            }
        }
        return imageCaptureController
    }

    override fun onComplete() {
        // Relies on createCameraUseCase having already set the controller on the view model.
        viewModel.imageCaptureController.capturePhoto(forceCapture = true)
    }
}
