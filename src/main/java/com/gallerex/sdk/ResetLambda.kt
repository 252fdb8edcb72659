/*
 * Adapts a reset() call into a no-argument function value for callbacks.
 */
package com.gallerex.sdk

internal class ResetLambda(private val target: ScreenViewModel) : () -> Unit {
    override fun invoke() {
        reset()
    }
}
