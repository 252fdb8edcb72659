/*
 * Composable that fills the available space with a black-backed live camera section. It passes the
 * controller, the analysis state and the capture result through unchanged, and turns a null label
 * into an empty string.
 */
package com.gallerex.sdk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CameraView(
  label: String? = null,
  scannerMediator: CameraPreviewController,
  imageAnalyzingResult: StateSource,
  captureStage: CaptureResult? = null,
  isActive: Boolean,
  isOverlayVisible: Boolean,
  isFrozen: Boolean = false,
  onPermissionDismissed: () -> Unit
) {
  // The flags are renamed on the way through: isOverlayVisible becomes showOverlays, isActive
  // becomes showCaptureControls, and isFrozen becomes isCaptureEnabled.
  LiveCameraViewSection(
    modifier = Modifier.fillMaxSize().background(ColorPalette.Black),
    label.orEmpty(),
    scannerMediator,
    imageAnalyzingResult,
    captureStage,
    showOverlays = isOverlayVisible,
    showCaptureControls = isActive,
    isCaptureEnabled = isFrozen,
    onPermissionDismissed = onPermissionDismissed
  )
}
