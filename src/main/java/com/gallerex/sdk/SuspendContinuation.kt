/*
 * Continuation that keeps the locals of ScanPipeline.loadSupportedScheme across suspensions. When
 * resumed, it stores the result, marks itself as resumed and calls that function again with
 * itself, so the function carries on from the saved label.
 */
package com.gallerex.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal final class SuspendContinuation(
    val current: ScanPipeline,
    completion: Continuation<in SuspendContinuation>
) : ContinuationImpl(completion as Continuation<Any?>) {
    var pipeline: ScanPipeline? = null
    var result: Any? = null
    var stateHolder: DocumentType? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the state machine
        label = label or Int.MIN_VALUE
        return ScanPipeline.loadSupportedScheme(current, this)
    }
}
