package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation

internal class CompleteListener(
    private val viewSize: Size,
    private val previewSize: Size,
    private val cropRect: Rect,
    private val continuation: CancellableContinuation<DetectionCoordinator.DetectionOutput>,
) : OnCompleteListener<Text> {

    /**
     * onComplete also fires for failed or cancelled tasks, so this listener can offer a second
     * result after the failure or cancel listener. Every resume goes through resumeIfActive.
     */
    override fun onComplete(text: Task<Text>) {
        try {
            continuation.resumeIfActive(
                DetectionCoordinator.recognize(
                    text.result,
                    viewSize,
                    previewSize,
                    cropRect
                )
            )
        } catch (e: Exception) {
            // Reading text.result throws for a failed or cancelled task. That case, and any error
            // inside recognize, becomes the empty Cancelled output.
            continuation.resumeIfActive(
                DetectionCoordinator.DetectionOutput(
                    emptyList(), StateSource.State2.Cancelled
                )
            )
        }
    }
}
