package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class CameraCaptureMediator(
    private val viewModel: CameraViewModel,
    private val resultState: ImageAnalyzerHolder<CaptureResults.DocumentImageAnalyzingResult>,
    cameraViewMode: CaptureType,
    analyzer: ImageAnalysis.Analyzer,
) : CameraPreviewController(cameraViewMode = cameraViewMode, analyzer = analyzer) {
    /**
     * Each analysed frame is shown on the screen; true when the analyzer reports Failure, its
     * capture signal after enough good frames in a row, so the picture can be taken.
     */
    val captureRequests: Flow<Boolean> = resultState.resultFlow
        .onEach { viewModel.updateState(analyzingResult = it) }
        .map { it.state == StateSource.State.Failure }

    /**
     * True once 20 seconds of scanning have passed, when the manual capture button is offered.
     */
    val manualModeRequests: Flow<Boolean> = flow {
        delay(20000L)
        emit(true)
    }

    override fun createCameraUseCase(previewView: PreviewView): UseCaseProvider<out CaptureResult> {
        val imageCaptureController = ImageCaptureController(previewView, cameraViewMode)
        // The view model keeps this controller so onComplete can trigger a capture later.
        viewModel.imageCaptureController = imageCaptureController

        // Each captured image is stored as the document bitmap, then the screen moves on to the
        // quality check.
        viewModel.viewModelScope.launch(viewModel.workContext) {
            imageCaptureController.captureResults.collect {
                // Results without a bitmap are ignored.
                val bitmap = it.bitmap ?: return@collect
                AppComponent.documentStageUseCases().setDocumentResultBitmap.repository.setMainBitmap(bitmap)
                ScheduledCancelTask(viewModel.viewModelScope, 300L, viewModel).schedule()
            }
        }
        return imageCaptureController
    }

    override fun onComplete() {
        // Relies on createCameraUseCase having already set the controller on the view model.
        viewModel.imageCaptureController?.capturePhoto(isManualMode = true)
    }
}
