/*
 * Shared no-argument callback whose invoke does nothing, usable wherever an action is required.
 */
package com.gallerex.sdk

object NoOpAction4 : () -> Unit {
    override fun invoke() {
        // Do nothing.
    }
}
