package com.gallerex.sdk

/**
 * Immutable state that contains needed values to build the selfie video camera screen
 */

data class SelfieVideoCameraViewData(
    val imageAnalyzingResult: SelfieVideoAnalyzingResult,
    val captureUseCaseResult: VideoCaptureUseCaseResult,
    val showRecordingInProgressIcon: Boolean,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val isVideoTooLongError: Boolean,
    val scannerMode: CaptureType,
    val scannerMediator: CameraPreviewController?
): ViewData()
