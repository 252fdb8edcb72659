/*
 * Composer-taking function that calls MainImage with its stored flags, low bit set.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

internal class ScreenRefreshLambda(val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedInt: Int) {
        MainImage(composer, changed or 1)
    }
}
