/*
 * A singleton zero-argument function that does nothing when invoked.
 */
package com.gallerex.sdk

internal object NoOpAction5 : () -> Unit {
    override fun invoke() {
    }
}
