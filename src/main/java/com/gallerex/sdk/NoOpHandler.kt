/*
 * A function object whose invoke does nothing, for callbacks that should be ignored.
 */
package com.gallerex.sdk

internal object NoOpHandler : () -> Unit {
    override fun invoke() {}
}
