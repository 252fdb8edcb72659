package com.gallerex.sdk

/**
 * A [Function0] that has no behavior.
 */
internal object NoOpAction7 : () -> Unit {
    /**
     * Calling this any number of times has no effect.
     */
    override fun invoke() {
        // no-op
    }
}
