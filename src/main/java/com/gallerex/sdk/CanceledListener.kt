package com.gallerex.sdk

import android.graphics.Rect
import com.gallerex.sdk.DetectionRunner.DetectionResult
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

class CanceledListener(private val continuation: CancellableContinuation<DetectionResult>) : OnCanceledListener {
    override fun onCanceled() {
        // Cancellation gives the same empty Rect and Cancelled state as a failure, so callers
        // cannot tell them apart.
        continuation.resumeIfActive(
            DetectionResult(
                faceBounds = Rect(),
                recognizerState = ImageAnalyzingResult.RecognizerState.Cancelled
            )
        )
    }
}
