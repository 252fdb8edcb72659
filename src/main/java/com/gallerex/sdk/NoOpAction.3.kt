package com.gallerex.sdk

/**
 * An empty callback for handlers that must be supplied but should ignore the event.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
