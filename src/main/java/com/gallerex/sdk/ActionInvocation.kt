/*
 * Binds one CardViewData to a callback so it can run later without arguments.
 */
package com.gallerex.sdk

internal class ActionInvocation(
    private val callback: (CardViewData) -> Unit,
    private val argument: CardViewData
) : () -> Unit {
    override fun invoke() {
        callback(argument)
    }
}
