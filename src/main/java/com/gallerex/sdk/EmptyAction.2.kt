package com.gallerex.sdk

/**
 * A shared no-op callback for places that need a non-null action.
 */
object EmptyAction: () -> Unit {
    override fun invoke() {}
}
