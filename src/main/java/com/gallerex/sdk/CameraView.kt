package com.gallerex.sdk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CameraView(
  label: String? = null,
  scannerMediator: ScannerMediator,
  imageAnalyzingResult: ImageAnalyzingResult,
  captureStage: CaptureStage? = null,
  isActive: Boolean,
  isOverlayVisible: Boolean,
  isFrozen: Boolean = false,
  onPermissionDismissed: () -> Unit
) {
  // Always fills the screen on black. Every other argument goes unchanged to
  // LiveCameraViewSection, by position after the modifier.
  LiveCameraViewSection(
    modifier = Modifier.fillMaxSize().background(AppColors.Black),
    label,
    scannerMediator,
    imageAnalyzingResult,
    captureStage,
    isActive,
    isOverlayVisible,
    isFrozen,
    onPermissionDismissed
  )
}
