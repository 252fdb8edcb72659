/*
 * Wraps a no-argument lambda as a function object that runs it on invoke.
 */
package com.gallerex.sdk

class ButtonClickAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
