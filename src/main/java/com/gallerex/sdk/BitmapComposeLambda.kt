/*
 * Bundles a bitmap, click handler and flags into a Composer-taking function that calls
 * MainImageHolder, ignoring its Int argument.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.compose.runtime.Composer

internal class BitmapComposeLambda(
    val bitmap: Bitmap,
    val onClick: () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        MainImageHolder(bitmap, onClick, composer, changedFlags or 1)
    }
}
