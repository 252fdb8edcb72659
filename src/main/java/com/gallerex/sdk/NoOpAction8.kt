/*
 * Provides a singleton no-argument callback that does nothing when invoked.
 */
package com.gallerex.sdk

internal object NoOpAction8 : Function0<Unit> {
    override fun invoke() {
    }
}
