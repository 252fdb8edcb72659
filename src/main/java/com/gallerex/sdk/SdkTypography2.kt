package com.gallerex.sdk

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Regular is registered as Medium and no Normal weight is listed, so Normal requests resolve to
 * the nearest listed weight.
 */
internal val appFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

internal fun boldTextStyle(fontSize: TextUnit) =
    TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = appFontFamily)

internal fun regularTextStyle(fontSize: TextUnit) =
    TextStyle(fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = appFontFamily)

/**
 * Without a provider, readers get a default SdkTypography().
 */
internal val LocalSdkTypography: ProvidableCompositionLocal<SdkTypography> = compositionLocalOf { SdkTypography() }

internal val MaterialTheme.localSdkTypography: SdkTypography
    /**
     * Composable because reading a composition local needs an active composition.
     */
    @Composable
    get() = LocalSdkTypography.current
