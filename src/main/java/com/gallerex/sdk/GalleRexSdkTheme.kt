package com.gallerex.sdk

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.gallerex.sdk.presentation.theme.SdkColors
import com.gallerex.sdk.presentation.theme.UIInterfaceStyle

@Composable
fun GalleRexSdkTheme(
    content: @Composable () -> Unit
) {
    // Colors set in global SDK state take precedence over the light and dark defaults.
    val sdkColors: SdkColors? = SdkGlobalState.colors
    val colors: SdkColorTheme =
        if (sdkColors != null) SdkColorTheme(sdkColors)
        else defaultThemeColors()
    // Typography is always the default SdkTypography. Only the colors are configurable.
    CompositionLocalProvider(
        ThemeColors.localColors provides colors,
        LocalSdkTypography provides
            SdkTypography()
    ) {
        MaterialTheme {
            content()
        }
    }
}

// Dark colors when the SDK forces dark style or the inherited style meets a system in dark mode.
@Composable
internal fun defaultThemeColors(): SdkColorTheme {
    // INHERITED follows the system setting. LIGHT always gives LIGHT.
    val interfaceStyle: UIInterfaceStyle? = SdkGlobalState.interfaceStyle
    return if (
        interfaceStyle != UIInterfaceStyle.DARK &&
        (interfaceStyle == UIInterfaceStyle.LIGHT || !isSystemInDarkTheme())
    ) SdkColorTheme.LIGHT
    else SdkColorTheme.DARK
}
