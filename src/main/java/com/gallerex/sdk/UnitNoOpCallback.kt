/*
 * A callback that does nothing when invoked; its companion holds one shared instance to reuse.
 */
package com.gallerex.sdk

class UnitNoOpCallback : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = UnitNoOpCallback()
    }
}
