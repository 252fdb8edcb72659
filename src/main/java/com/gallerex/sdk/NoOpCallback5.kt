/*
 * Singleton zero-argument function whose invocation has no effect at all.
 */
package com.gallerex.sdk

internal object NoOpCallback5 : Function0<Unit> {
    override fun invoke() {
    }
}
