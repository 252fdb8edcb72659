package com.gallerex.sdk

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Holds the SDK colour theme provided by GalleRexSdkTheme. Without a provider, readers get LIGHT.
 */
internal object ThemeColors {
    val localColors: ProvidableCompositionLocal<SdkColorTheme> = compositionLocalOf { SdkColorTheme.LIGHT }
}

internal val MaterialTheme.themeColors: SdkColorTheme
    @Composable
    get() = ThemeColors.localColors.current
