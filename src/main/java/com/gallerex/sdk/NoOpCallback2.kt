package com.gallerex.sdk

/**
 * Singleton () -> Unit that does nothing, for callbacks that must be supplied.
 */
object NoOpCallback2 : () -> Unit {
    override fun invoke() {
        // Nothing to see here.
    }
}
