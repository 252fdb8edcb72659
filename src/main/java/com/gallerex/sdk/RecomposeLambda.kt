/*
 * Recomposition callback that reruns InfoSection with its stored flags, lowest bit set, ignoring
 * the flags passed in.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

internal class RecomposeLambda(private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(c: Composer, flags: Int) {
        InfoSection(c, changedFlags or 1)
    }
}
