/*
 * Failure listeners for the text and face recognition tasks. Each one ignores the exception and
 * resumes its continuation with an empty result in the Cancelled state, so callers cannot tell a
 * failure from a cancellation.
 */
package com.gallerex.sdk

import android.graphics.Rect
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class FailureListener(
    private val continuation: CancellableContinuation<DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeIfActive(
            DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult(
                emptyList(), StateSource.State.Cancelled
            )
        )
    }
}

/**
 * Face-detection counterpart; it uses an empty Rect as the result region.
 */
internal class FaceFailureListener(private val continuation: CancellableContinuation<DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult>) : OnFailureListener {
    override fun onFailure(it: Exception) {
        continuation.resumeIfActive(
            DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult(
                resultRect = Rect(),
                imageRecognizerState = StateSource.State.Cancelled
            )
        )
    }
}
