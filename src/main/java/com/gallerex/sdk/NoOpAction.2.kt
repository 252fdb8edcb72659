package com.gallerex.sdk

/**
 * Shared do-nothing handler, so callers of ToastInfo can leave out onClick.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
