package com.gallerex.sdk

import androidx.compose.runtime.Composer

// Re-runs InfoSection with the captured changed flags
internal class ContentRecomposer(private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    /**
     * The lowest bit is always set on the captured flags. The passed changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        InfoSection(
                composer,
                changedFlags or 1
        )
    }
}
