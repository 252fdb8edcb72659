/*
 * Do-nothing callback, with one shared instance kept in its companion object.
 */
package com.gallerex.sdk

internal class NoOpCallback6 : () -> Unit {
    companion object {
            val instance = NoOpCallback6()
    }
    override fun invoke() {
    }
}
