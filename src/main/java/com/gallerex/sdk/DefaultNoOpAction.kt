/*
 * Singleton callback that does nothing when invoked, usable as a default action.
 */
package com.gallerex.sdk

internal object DefaultNoOpAction : () -> Unit {
    override fun invoke() {
        //skip
    }
}
