package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SelfieCaptureViewModel(
  private val selfieViewModel: SelfieViewModel,
  private val captureResults: ImageAnalyzerHolder<SelfiePhotoAnalyzingResult>,
  faceDetectorMlKit: ImageAnalysis.Analyzer,
) : CameraPreviewController(
  captureType = CaptureType.SELFIE_PHOTO,
  analyzer = faceDetectorMlKit,
) {

  override fun createCameraUseCase(previewView: PreviewView) =
    ImageCaptureController(
      preview = previewView,
      cameraViewMode = cameraViewMode,
    ).apply {
      // Stored before the flow starts so that onComplete can reach this controller.
      selfieViewModel.croppedImageCapture = this

      // Every new preview builds a new controller and launches another flow on the background
      // context.
      selfieViewModel.viewModelScope.launch(selfieViewModel.backgroundContext) {
        SelfieFlowLauncher(
          captureController = this@apply,
          captureResults = captureResults,
          selfieViewModel = selfieViewModel,
        ).invoke()
      }
    }

  /**
   * Captures through whichever controller createCameraUseCase stored most recently.
   */
  override fun onComplete() {
    selfieViewModel.croppedImageCapture.capturePhoto(false)
  }
}
