/*
 * Defines the SDK's text styles as a data class of named styles sized from 13 to 32 sp. Two
 * helpers build these styles, both using one font family. GalleRexSdkTheme provides an
 * SdkTypography through LocalSdkTypography, and composables read it via
 * MaterialTheme.localSdkTypography.
 */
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
import androidx.compose.ui.unit.sp

/**
 * The defaults fill every style, so copy can override single entries, for example title stays bold
 * at 32 sp.
 */
data class SdkTypography(
    val header: TextStyle = boldTextStyle(20.sp),
    val title: TextStyle = boldTextStyle(32.sp ),
    val bodyHeader: TextStyle = boldTextStyle(16.sp),
    val body: TextStyle = regularTextStyle(16.sp),
    val bodySmall: TextStyle = regularTextStyle(13.sp),
    val instructions: TextStyle = boldTextStyle(18.sp),
    val button: TextStyle = boldTextStyle(18.sp)
)

internal val appFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

internal fun boldTextStyle(fontSize: TextUnit) =
    TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = appFontFamily)

internal fun regularTextStyle(fontSize: TextUnit) =
    TextStyle(fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = appFontFamily)

/**
 * Outside any provider, current yields a fresh SdkTypography with all default styles.
 */
internal val LocalSdkTypography: ProvidableCompositionLocal<SdkTypography> = compositionLocalOf { SdkTypography() }

/**
 * Reads the nearest provided value, so it only works inside composition.
 */
internal val MaterialTheme.localSdkTypography: SdkTypography
    @Composable
    get() = LocalSdkTypography.current
