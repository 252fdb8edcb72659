/*
 * Camera preview controller for selfie photos. When the camera use case is created, it gives the
 * new capture controller to the selfie view model. It then starts a selfie flow on that view
 * model's background context, which reads analyzer results from the shared holder.
 */
package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SelfieCaptureViewModel(
  private val selfieViewModel: SelfieViewModel,
  private val captureResults: ImageAnalyzerHolder<FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult>,
  faceDetectorMlKit: ImageAnalysis.Analyzer,
) : CameraPreviewController(
  cameraViewMode = CaptureType.SELFIE_PHOTO,
  analyzer = faceDetectorMlKit,
) {

  private var flowJob: Job? = null

  override fun createCameraUseCase(previewView: PreviewView) =
    ImageCaptureController(
      previewView = previewView,
      cameraViewMode = cameraViewMode,
    ).apply {
      selfieViewModel.selfieConfig = this

      // Cancels any earlier flow, so only the newest controller is driven.
      this@SelfieCaptureViewModel.flowJob?.cancel()
      this@SelfieCaptureViewModel.flowJob = selfieViewModel.viewModelScope.launch(selfieViewModel.backgroundContext) {
        SelfieFlowLauncher(
          scope = this,
          selfieController = this@apply,
          resultFlow = this@SelfieCaptureViewModel.captureResults,
          selfieViewModel = selfieViewModel,
        ).launch()
      }
    }

  override fun onComplete() {
    // Captures through the controller created last; does nothing if none exists yet.
    selfieViewModel.selfieConfig?.capturePhoto(false)
  }
}
