/*
 * Shared no-op callback that does nothing when invoked.
 */
package com.gallerex.sdk

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke(): Unit = Unit
}
