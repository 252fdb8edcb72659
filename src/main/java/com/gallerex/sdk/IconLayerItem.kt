/*
 * Pairs a drawable resource id with an optional colour, null by default.
 */
package com.gallerex.sdk

import androidx.compose.ui.graphics.Color

internal data class IconLayerItem(val drawableResId: Int, val color: Color? = null)
