/*
 * Renders Spacer with the captured changed flags, always setting their lowest bit before passing
 * them on.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

internal class ComposableUpdateScope(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        Spacer(composer, changed or 1)
    }
}
