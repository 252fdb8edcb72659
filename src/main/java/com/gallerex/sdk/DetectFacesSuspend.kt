package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.DetectionRunner.DetectionResult
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector
import kotlinx.coroutines.suspendCancellableCoroutine

// Wrapper to enable suspend
suspend fun detectFacesSuspend(
    image: InputImage,
    previewSize: Size,
    targetSize: Size,
    cropBounds: Rect
) = suspendCancellableCoroutine<DetectionResult> { continuation ->
    val detector: FaceDetector = DetectionRunner.faceDetector.value
    // The complete listener runs after failure and cancellation too, so one task can resume the
    // continuation twice. Every listener therefore goes through resumeIfActive.
    detector.process(image)
        .addOnFailureListener (
            FailureListener(continuation)
        )
        .addOnCanceledListener (
            CanceledListener(continuation)
        )
        .addOnCompleteListener (
            CompleteListener(
                previewSize,
                targetSize,
                cropBounds,
                continuation
            )
        )
}
