/*
 * Completes a suspended face-detection call when the ML Kit task is cancelled, resuming its
 * continuation with a Cancelled recognizer result.
 */
package com.gallerex.sdk

import android.graphics.Rect
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class CanceledListener(private val continuation: CancellableContinuation<DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult>) : OnCanceledListener {
    override fun onCanceled() {
        // Cancellation yields no bounds, so an empty Rect is paired with the Cancelled state.
        continuation.resumeIfActive(
            DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult(
                resultRect = Rect(),
                imageRecognizerState = StateSource.State.Cancelled
            )
        )
    }
}
