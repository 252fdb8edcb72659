/*
 * A (String) -> Unit function object that ignores every string passed.
 */
package com.gallerex.sdk

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
