/*
 * Holds the SDK's fixed named Compose colors in one internal object, so UI code shares these
 * values instead of repeating literals.
 */
package com.gallerex.sdk

import androidx.compose.ui.graphics.Color

internal object ColorPalette {
    val Blue: Color = Color(0xFF0069FF)
    val BlueGrey: Color = Color(0xFFA3B8C6)
    val White: Color = Color(0xFFFFFFFF)
    val LightGrey: Color = Color(0xFFCCCCCC)
    val Grey: Color = Color(0xFF888888)
    val DarkGrey: Color = Color(0xFF444444)
    val Black: Color = Color(0xFF000000)
    val PaleRed: Color = Color(0xFFFBEDEB)
    val Rose: Color = Color(0xFFD7707E)
    val Red: Color = Color(0xFFD34836)
    val DarkRed: Color = Color(0xFF5E1916)
    val Green: Color = Color(0xFF008836)
    val Transparent: Color = Color.Transparent
    /**
     * Each value is a packed ARGB Long, and a top byte below FF makes a color partly transparent,
     * as in both shadows and Unselected.
     */
    val ShadowLight: Color = Color(0x88444444)
    val ShadowDark: Color = Color(0x88000000)
    val Unselected: Color = Color(0x99000000)
    val Pale: Color = Color(0xFFFFF4F2)
    val Slate: Color = Color(0xFF5A6872)
    val Teal: Color = Color(0xFF4FB3BF)
    val Indigo: Color = Color(0xFF3F3D8F)
}
