/*
 * Turns ML Kit's callback-based face detection into a suspend call: the shared detector processes
 * the image, and the failure, cancel and complete listeners resume one continuation with a
 * recognizer result.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector
import kotlinx.coroutines.suspendCancellableCoroutine

// Wrapper to enable suspend
internal suspend fun detectFacesSuspend(
    image: InputImage,
    previewSize: Size,
    targetSize: Size,
    cropBounds: Rect
) = suspendCancellableCoroutine<DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult> { continuation ->
    val detector: FaceDetector = DocumentFacePhotoRecognizer.faceDetector
    // The complete listener also fires after a failure or cancellation, so those outcomes reach
    // two listeners that share this continuation.
    detector.process(image)
        .addOnFailureListener (
            FaceFailureListener(continuation)
        )
        .addOnCanceledListener (
            CanceledListener(continuation)
        )
        .addOnCompleteListener (
            FaceCompleteListener(
                previewSize,
                targetSize,
                cropBounds,
                continuation
            )
        )
}
