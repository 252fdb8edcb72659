package com.gallerex.sdk

/**
 * Wraps a no-argument callback as a function object that forwards each invocation.
 */
internal class UnitCallbackLambda(private val callback: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        callback.invoke()
    }
}
