/*
 * Ties a camera preview to the proof-of-address view model. Building the camera use case creates
 * an ImageCaptureController, stores it in the view model, and starts a collector that feeds crop
 * results to it. Completion then asks that stored controller for a photo. This means
 * createCameraUseCase must run before onComplete; if captureConfig is still null, the safe call
 * does nothing.
 */
package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PreviewCaptureAnalyzer(
    private val viewModel: ProofOfAddressViewModel,
    private val cropResultFlow: ImageAnalyzerHolder<CaptureResults.DocumentImageAnalyzingResult>,
    cameraViewMode: CaptureType,
    analyzer: ImageAnalysis.Analyzer
) : CameraPreviewController(cameraViewMode, analyzer) {

    private var observerJob: Job? = null

    override fun createCameraUseCase(previewView: PreviewView): UseCaseProvider<out CaptureResult> =
        ImageCaptureController(previewView, cameraViewMode).also {
            // Stored before the collector starts, so onComplete reaches this same controller.
            viewModel.captureConfig = it
            // Each call starts a new collector on the view model's background context, in place of
            // the previous one.
            observerJob?.cancel()
            observerJob = viewModel.viewModelScope.launch(viewModel.backgroundContext) {
                StateFlowObserver(it, cropResultFlow, viewModel).observe(this)
            }
        }

    override fun onComplete() {
        viewModel.captureConfig?.capturePhoto(false)
    }
}
