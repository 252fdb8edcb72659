package com.gallerex.sdk

/**
 * Stateless singleton; calling it has no effect and returns Unit.
 */
internal object NoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
