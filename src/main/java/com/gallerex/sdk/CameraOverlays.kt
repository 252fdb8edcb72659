/*
 * Shows the live camera screen only once the runtime permissions it needs are granted.
 * LiveCameraViewSection picks the permission set from the controller's capture type and reads its
 * state through Accompanist. It then renders either the permission prompt or the camera preview
 * with a text banner. The opt-in covers the experimental Accompanist permissions API.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.gallerex.sdk

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
internal fun LiveCameraViewSection(
    modifier: Modifier = Modifier,
    text: String = "",
    scannerMediator: CameraPreviewController,
    imageAnalyzingResult: StateSource,
    captureStage: CaptureResult?,
    showOverlays: Boolean,
    showCaptureControls: Boolean,
    isCaptureEnabled: Boolean,
    onPermissionDismissed:()->Unit
) {
    KeepAwake()

    val cameraViewMode = scannerMediator.cameraViewMode

    // SELFIE_VIDEO also requests RECORD_AUDIO; every other capture type requests CAMERA alone.
    val permissionList =
        when (cameraViewMode) {
            CaptureType.SELFIE_VIDEO -> {
                listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            }

            else -> {
                listOf(Manifest.permission.CAMERA)
            }
        }
    val cameraPermissionState: MultiplePermissionsState =
        rememberMultiplePermissionsState(permissionList)


    // Until every listed permission is granted, the prompt replaces the preview; the Accompanist
    // state triggers recomposition when the user answers.
    if (cameraPermissionState.allPermissionsGranted.not()) {
        PermissionComposables.PermissionNotGrantedContent(
            cameraPermissionState,
            onPermissionDismissed
        )
    } else {
        // Parameter names shift here: showOverlays feeds showInstructions, showCaptureControls
        // feeds isFinderEnabled, and isCaptureEnabled feeds isRetake.
        CameraPreview(
            modifier,
            scannerMediator,
            imageAnalyzingResult,
            captureResult = captureStage,
            showInstructions = showOverlays,
            isFinderEnabled = showCaptureControls,
            isRetake = isCaptureEnabled
        )
        OverlayText(text)
    }
}

@Composable
private fun OverlayText(text: String?) {
    // A null text skips the banner, but LiveCameraViewSection always passes a non-null String, so
    // from there the banner is always composed.
    text?.let {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 80.dp)
                .background(ColorPalette.Unselected),

            contentAlignment = Alignment.TopCenter
        ) {
            SubTitleText(text = it, textAlign = TextAlign.Center, color = ColorPalette.White)
        }
    }
}
