/*
 * Action that does nothing when invoked; the companion holds one shared instance.
 */
package com.gallerex.sdk

internal class EmptyAction2 : () -> Unit {
    companion object {
            val instance = EmptyAction2()
    }
    override fun invoke() {
    }
}
