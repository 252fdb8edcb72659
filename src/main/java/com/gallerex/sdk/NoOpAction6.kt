/*
 * A singleton callback whose invoke does nothing when called.
 */
package com.gallerex.sdk

internal object NoOpAction6 : () -> Unit {
    override fun invoke() {
        // No Op
    }
}
