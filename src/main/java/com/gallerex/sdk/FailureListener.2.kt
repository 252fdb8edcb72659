package com.gallerex.sdk

import android.graphics.Rect
import com.gallerex.sdk.DetectionRunner.DetectionResult
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

class FailureListener(private val continuation: CancellableContinuation<DetectionResult>) : OnFailureListener {
    override fun onFailure(it: Exception) {
        // A detection error is not rethrown. The caller gets an empty Rect with state Cancelled.
        continuation.resumeIfActive(
            DetectionResult(
                faceBounds = Rect(),
                recognizerState = ImageAnalyzingResult.RecognizerState.Cancelled
            )
        )
    }
}
