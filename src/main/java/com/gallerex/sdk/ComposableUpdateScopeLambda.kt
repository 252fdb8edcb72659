/*
 * Calls InfoSection again with the given composer, passing the stored flags with bit 0 set; the
 * second argument is ignored.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

internal class ComposableUpdateScopeLambda(private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit = InfoSection(p1, changedFlags or 0b1)
}
