/*
 * Compose function object that renders ResultScreen.InfoSection, passing its stored changed flags
 * with the lowest bit set.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

class ScreenUpdateLambdaWithChanged(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, where: Int) {
        ResultScreen.InfoSection(composer, changed or 1)
    }
}
