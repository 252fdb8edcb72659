/*
 * A singleton no-op function value; invoking it does nothing.
 */
package com.gallerex.sdk

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
