package com.gallerex.sdk

/**
 * Immutable state that contains needed values to build the selfie video camera screen
 */

internal data class SelfieVideoCameraViewData(
    val imageAnalyzingResult: GuidanceOverlay.SelfieVideoAnalyzingResult,
    val captureUseCaseResult: CaptureResult.VideoCaptureUseCaseResult,
    val showRecordingInProgressIcon: Boolean,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val isVideoTooLongError: Boolean,
    val scannerMode: CaptureType,
    internal val scannerMediator: CameraPreviewController?
): ViewData()
