/*
 * Zero-argument callback that does nothing when invoked, for call sites needing some callback.
 */
package com.gallerex.sdk

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
