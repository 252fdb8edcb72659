package com.gallerex.sdk

import androidx.compose.runtime.Composer

internal class MainImageUpdate(val changedFlags: Int) :
    Function2<Composer, Int, Unit> {
    // Recomposes MainImage with the captured flags, marking them as forced
    override fun invoke(composer: Composer, i: Int) {
        // The incoming int is ignored; every replay reuses the captured flags.
        MainImage(composer, changedFlags or 0b00000001)
    }
}
