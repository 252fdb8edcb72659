package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.compose.runtime.Composer

/**
 * Captures bitmap and onClick so that a replay redraws the same image with the same handler.
 */
internal class MainImageHolderUpdate(
    val bitmap: Bitmap,
    val onClick: () -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    // Recomposes mainImageHolder with the captured arguments, marking the flags as forced
    override fun invoke(composer: Composer, i: Int) {
        mainImageHolder(bitmap = bitmap, onClick = onClick, composer, changedFlags or 0b00000001)
    }
}
