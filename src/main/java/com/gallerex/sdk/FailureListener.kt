package com.gallerex.sdk

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class FailureListener(
    private val continuation: CancellableContinuation<DetectionCoordinator.DetectionOutput>
) : OnFailureListener {
    /**
     * The exception is discarded. A failed recognition is reported as an empty Cancelled output.
     */
    override fun onFailure(exception: Exception) {
        continuation.resumeIfActive(
            DetectionCoordinator.DetectionOutput(
                emptyList(), StateSource.State2.Cancelled
            )
        )
    }
}
