package com.gallerex.sdk

/**
 * A [Function0] that does nothing.
 */
internal object NoOpCallback4 : () -> Unit {
    /**
     * Calling this any number of times has no effect.
     */
    override fun invoke() {
        // no-op
    }
}
