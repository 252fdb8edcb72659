/*
 * Passes a Play Services task cancellation to a suspended coroutine. The continuation is resumed
 * with an empty text result whose state is Cancelled, so the caller gets a value instead of an
 * exception.
 */
package com.gallerex.sdk

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class CancelListener(
    private val continuation: CancellableContinuation<DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeIfActive(
            DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult(
                emptyList(), StateSource.State.Cancelled
            )
        )
    }
}
