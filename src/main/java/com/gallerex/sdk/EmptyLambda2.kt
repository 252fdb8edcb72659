/*
 * A callback that does nothing when invoked, plus a constant DEFAULT_VALUE of 0.
 */
package com.gallerex.sdk

internal class EmptyLambda2 : Function0<Unit> {
    override fun invoke() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
