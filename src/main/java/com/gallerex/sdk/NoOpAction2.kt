/*
 * A zero-argument action that does nothing, usable wherever a () -> Unit callback is needed.
 */
package com.gallerex.sdk

object NoOpAction2 : Function0<Unit> {
    override fun invoke() = Unit
}
