/*
 * A shared singleton callback whose invoke does nothing.
 */
package com.gallerex.sdk

internal object NoOpCallback3 : () -> Unit {
    override fun invoke() {
        // no op
    }
}
