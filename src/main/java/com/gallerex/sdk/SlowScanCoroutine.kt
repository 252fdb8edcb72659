/*
 * Wraps one text-recognition run in a suspending call. It returns either the converted text result
 * or an empty Cancelled result.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun slowScan(
    inputImage: InputImage,
    viewSize: Size,
    previewSize: Size,
    cropRect: Rect,
): DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult {
    // OnCompleteListener fires for every outcome, so after a failure or cancellation both that
    // listener and CompleteListener resume through resumeIfActive.
    return suspendCancellableCoroutine { continuation ->
        DocumentRegularTextRecognizer.recognizer.process(inputImage).addOnFailureListener(FailureListener(continuation))
            .addOnCanceledListener(CancelListener(continuation)).addOnCompleteListener(
                CompleteListener(
                    viewSize = viewSize,
                    previewSize = previewSize,
                    cropRect = cropRect,
                    continuation = continuation
                )
            )
    }
}
