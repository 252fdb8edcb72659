/*
 * Zero-argument action whose invocation does nothing, usable wherever a callback is required.
 */
package com.gallerex.sdk

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
