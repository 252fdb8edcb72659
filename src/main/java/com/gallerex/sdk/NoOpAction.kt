/*
 * A shared callback that does nothing when invoked.
 */
package com.gallerex.sdk

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
