/*
 * Stores every argument of an ActionButton call so that invoking this object with a Composer runs
 * ActionButton again. The passed changedFlags are ignored; the stored changed value is used
 * instead, with its lowest bit set.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class ActionButtonContent(
    val text: String,
    val style: CustomImageSource,
    val containerColor: Color,
    val contentColor: Color,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val content: (BoxScope, Composer, Int) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    // Restarts the action button with the flags captured when it was first composed
    override fun invoke(composer: Composer, changedFlags: Int) {
        ActionButton(text, style, containerColor, contentColor, onClick, enabled, content, composer, changed or 1)
    }
}
