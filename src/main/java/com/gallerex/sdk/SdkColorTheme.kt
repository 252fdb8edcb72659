/*
 * Defines the SDK's full set of Compose UI colours, from buttons and selectors to popups, text and
 * backgrounds, as one immutable value. The secondary constructor builds a theme from
 * customer-supplied SdkColors, resolving each colour through pick. pick takes the customer's value
 * if non-null, otherwise the matching DARK colour when the global interface style is dark,
 * otherwise a light default written inline. DARK and LIGHT are fixed presets built with the
 * primary constructor, so they never consult SdkColors or the global style.
 */
package com.gallerex.sdk

import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.presentation.theme.SdkColors
import com.gallerex.sdk.presentation.theme.UIInterfaceStyle

/**
 * Every color is a Compose Color; the secondary constructor fills each one from the customer's colors, the
 * dark theme, or a light default.
 */
internal class SdkColorTheme(
    val primaryButtonColor: Color,
    val primaryButtonTextColor: Color,
    val primaryButtonBorderColor: Color,
    val secondaryButtonColor: Color,
    val secondaryButtonTextColor: Color,
    val secondaryButtonBorderColor: Color,
    val documentSelectorColor: Color,
    val documentSelectorBorderColor: Color,
    val documentSelectorIconColor: Color,
    val documentSelectorTitleTextColor: Color,
    val documentSelectorDescriptionTextColor: Color,
    val infoPopupColor: Color,
    val infoPopupIconColor: Color,
    val infoPopupTitleTextColor: Color,
    val infoPopupDescriptionTextColor: Color,
    val errorPopupColor: Color,
    val errorPopupIconColor: Color,
    val errorPopupTitleTextColor: Color,
    val errorPopupDescriptionTextColor: Color,
    val cameraButtonColor: Color,
    val headingTextColor: Color,
    val headingTextColorAlt: Color,
    val subheadingTextColor: Color,
    val bodyTextColor: Color,
    val backgroundColor: Color,
    val backgroundContentColor: Color,
    val backgroundContentContrastColor: Color,
    val backgroundDividerColor: Color,
    val editTextColor: Color,
) {
    /**
     * Each argument is resolved at construction time, so the interface style read from
     * SdkGlobalState is frozen into this instance; switching the style later needs a new
     * SdkColorTheme. Arguments are positional and must follow the primary constructor's order:
     * every one has the same Color type, so a swapped pair would still compile. Example: with
     * sdkColors.backgroundColor null, the dark style yields DARK.backgroundColor (Black) and any
     * other style yields White.
     */
    constructor(sdkColors: SdkColors) : this(
        pick(
            sdkColors.primaryButtonColor,
            DARK.primaryButtonColor,
            ColorPalette.Blue
        ),
        pick(
            sdkColors.primaryButtonTextColor,
            DARK.primaryButtonTextColor,
            ColorPalette.White
        ),
        pick(
            sdkColors.primaryButtonBorderColor,
            DARK.primaryButtonBorderColor,
            ColorPalette.Blue
        ),
        pick(
            sdkColors.secondaryButtonColor,
            DARK.secondaryButtonColor,
            ColorPalette.Transparent
        ),
        pick(
            sdkColors.secondaryButtonTextColor,
            DARK.secondaryButtonTextColor,
            ColorPalette.Black
        ),
        pick(
            sdkColors.secondaryButtonBorderColor,
            DARK.secondaryButtonBorderColor,
            ColorPalette.LightGrey
        ),
        pick(
            sdkColors.documentSelectorColor,
            DARK.documentSelectorColor,
            ColorPalette.Transparent
        ),
        pick(
            sdkColors.documentSelectorBorderColor,
            DARK.documentSelectorBorderColor,
            ColorPalette.LightGrey
        ),
        pick(
            sdkColors.documentSelectorIconColor,
            DARK.documentSelectorIconColor,
            ColorPalette.Blue
        ),
        pick(
            sdkColors.documentSelectorTitleTextColor,
            DARK.documentSelectorTitleTextColor,
            ColorPalette.Blue
        ),
        pick(
            sdkColors.documentSelectorDescriptionTextColor,
            DARK.documentSelectorDescriptionTextColor,
            ColorPalette.Slate
        ),
        pick(sdkColors.infoPopupColor, DARK.infoPopupColor, ColorPalette.ShadowLight),
        pick(sdkColors.infoPopupIconColor, DARK.infoPopupIconColor, ColorPalette.White),
        pick(
            sdkColors.infoPopupTitleTextColor,
            DARK.infoPopupTitleTextColor,
            ColorPalette.LightGrey
        ),
        pick(
            sdkColors.infoPopupDescriptionTextColor,
            DARK.infoPopupDescriptionTextColor,
            ColorPalette.LightGrey
        ),
        pick(sdkColors.errorPopupColor, DARK.errorPopupColor, ColorPalette.Red),
        pick(sdkColors.errorPopupIconColor, DARK.errorPopupIconColor, ColorPalette.Pale),
        pick(
            sdkColors.errorPopupTitleTextColor,
            DARK.errorPopupTitleTextColor,
            ColorPalette.Pale
        ),
        pick(
            sdkColors.errorPopupDescriptionTextColor,
            DARK.errorPopupDescriptionTextColor,
            ColorPalette.Black
        ),
        pick(sdkColors.cameraButtonColor, DARK.cameraButtonColor, ColorPalette.White),
        pick(sdkColors.headingTextColor, DARK.headingTextColor, ColorPalette.Black),
        pick(sdkColors.headingTextColor, DARK.headingTextColorAlt, ColorPalette.Blue),
        pick(sdkColors.subheadingTextColor, DARK.subheadingTextColor, ColorPalette.Slate),
        pick(sdkColors.bodyTextColor, DARK.bodyTextColor, ColorPalette.Slate),
        pick(sdkColors.backgroundColor, DARK.backgroundColor, ColorPalette.White),
        pick(
            sdkColors.backgroundContentColor,
            DARK.backgroundContentColor,
            ColorPalette.Blue
        ),
        pick(
            sdkColors.backgroundContentContrastColor,
            DARK.backgroundContentContrastColor,
            ColorPalette.White
        ),
        pick(
            sdkColors.backgroundDividerColor,
            DARK.backgroundDividerColor,
            ColorPalette.DarkGrey
        ),
        pick(sdkColors.editTextColor, DARK.editTextColor, ColorPalette.LightGrey),
    )

    /**
     * DARK and LIGHT are built when the companion is first initialised, which the secondary
     * constructor triggers through its DARK references. Because the presets use the primary
     * constructor, building them never re-enters pick or reads DARK. pick returns the customer
     * colour whenever it is non-null and only then looks at SdkGlobalState.interfaceStyle, using
     * the light default for any style other than DARK.
     */
    companion object {
        // Wraps a packed 0xAARRGGBB Long as a Compose Color, or returns null for null. Zero is not
        // null: 0L becomes fully transparent black and is used as is, as is 0x00FFFFFF, so a
        // customer value with alpha 00 hides the element instead of falling back. Example:
        // 0xFF00FF00 gives opaque green.
        fun toColor(color: Long?): Color? {
            return color?.let { Color(it) }
        }

        // Uses the customer's color if set, otherwise the theme default for the current interface style
        private fun pick(value: Long?, uiInterfaceStyle: Color, default: Color): Color {
            // A customer colour (0xAARRGGBB) wins; only null falls back to the style default.
            return toColor(value)
                ?: if (SdkGlobalState.interfaceStyle == UIInterfaceStyle.DARK) uiInterfaceStyle else default
        }

        // Dark preset, usable as a theme on its own. It also supplies every dark-style fallback in
        // the secondary constructor, so changing a value here changes both. It differs from LIGHT
        // in popup, selector, text and background choices, for example errorPopupColor Indigo
        // versus Red and backgroundColor Black versus White.
        val DARK: SdkColorTheme = SdkColorTheme(
            primaryButtonColor = ColorPalette.Blue,
            primaryButtonTextColor = ColorPalette.White,
            primaryButtonBorderColor = ColorPalette.Blue,
            secondaryButtonColor = ColorPalette.Transparent,
            secondaryButtonTextColor = ColorPalette.White,
            secondaryButtonBorderColor = ColorPalette.LightGrey,
            documentSelectorColor = ColorPalette.ShadowLight,
            documentSelectorBorderColor = ColorPalette.ShadowLight,
            documentSelectorIconColor = ColorPalette.Blue,
            documentSelectorTitleTextColor = ColorPalette.Blue,
            documentSelectorDescriptionTextColor = ColorPalette.White,
            infoPopupColor = ColorPalette.ShadowLight,
            infoPopupIconColor = ColorPalette.White,
            infoPopupTitleTextColor = ColorPalette.White,
            infoPopupDescriptionTextColor = ColorPalette.White,
            errorPopupColor = ColorPalette.Indigo,
            errorPopupIconColor = ColorPalette.Pale,
            errorPopupTitleTextColor = ColorPalette.Pale,
            errorPopupDescriptionTextColor = ColorPalette.White,
            cameraButtonColor = ColorPalette.White,
            headingTextColor = ColorPalette.White,
            headingTextColorAlt = ColorPalette.White,
            subheadingTextColor = ColorPalette.Teal,
            bodyTextColor = ColorPalette.White,
            backgroundColor = ColorPalette.Black,
            backgroundContentColor = ColorPalette.Blue,
            backgroundContentContrastColor = ColorPalette.Black,
            backgroundDividerColor = ColorPalette.Slate,
            editTextColor = ColorPalette.Slate,
        )

        // Light preset built from fixed values. The secondary constructor does not read it, so its
        // light fallbacks are the inline defaults there, and edits here do not change themes built
        // from SdkColors.
        val LIGHT: SdkColorTheme = SdkColorTheme(
            primaryButtonColor = ColorPalette.Blue,
            primaryButtonTextColor = ColorPalette.White,
            primaryButtonBorderColor = ColorPalette.Blue,
            secondaryButtonColor = ColorPalette.Transparent,
            secondaryButtonTextColor = ColorPalette.Black,
            secondaryButtonBorderColor = ColorPalette.LightGrey,
            documentSelectorColor = ColorPalette.Transparent,
            documentSelectorBorderColor = ColorPalette.LightGrey,
            documentSelectorIconColor = ColorPalette.Blue,
            documentSelectorTitleTextColor = ColorPalette.Blue,
            documentSelectorDescriptionTextColor = ColorPalette.Slate,
            infoPopupColor = ColorPalette.ShadowLight,
            infoPopupIconColor = ColorPalette.White,
            infoPopupTitleTextColor = ColorPalette.White,
            infoPopupDescriptionTextColor = ColorPalette.White,
            errorPopupColor = ColorPalette.Red,
            errorPopupIconColor = ColorPalette.Pale,
            errorPopupTitleTextColor = ColorPalette.Pale,
            errorPopupDescriptionTextColor = ColorPalette.Black,
            cameraButtonColor = ColorPalette.White,
            headingTextColor = ColorPalette.Black,
            headingTextColorAlt = ColorPalette.Blue,
            subheadingTextColor = ColorPalette.DarkGrey,
            bodyTextColor = ColorPalette.Slate,
            backgroundColor = ColorPalette.White,
            backgroundContentColor = ColorPalette.Blue,
            backgroundContentContrastColor = ColorPalette.White,
            backgroundDividerColor = ColorPalette.DarkGrey,
            editTextColor = ColorPalette.LightGrey,
        )
    }
}
