/*
 * A shared function object that does nothing when invoked.
 */
package com.gallerex.sdk

object UnitAction : () -> Unit {

    const val ZERO = 0

    override fun invoke() {
        return
    }

}
