package com.gallerex.sdk

import androidx.compose.runtime.Composer

// Re-runs the composable with the captured change flags when its scope is invalidated
class RecomposeLambda2(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The incoming flag is ignored; the captured flags are passed with the lowest bit set.
        MainImage(composer, changed or 1)
    }
}
