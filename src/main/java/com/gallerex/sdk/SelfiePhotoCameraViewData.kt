/*
 * Immutable ViewData for the selfie camera, bundling latest image analysis, visible controls and
 * capture setup.
 */
package com.gallerex.sdk

internal data class SelfiePhotoCameraViewData(
    val imageAnalyzingResult: StateSource,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val scannerMode: CaptureType,
    val scannerMediator: CameraPreviewController?
) : ViewData()
