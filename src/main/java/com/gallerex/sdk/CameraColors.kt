package com.gallerex.sdk

import androidx.compose.ui.graphics.Color

/** Background behind the live camera preview. */
internal val CameraBackgroundColor: Color = ColorPalette.Black

/** Background and content colours of the scanner screens' frame. */
internal val ScannerBackgroundColor: Color = ColorPalette.Black
internal val ScannerContentColor: Color = ColorPalette.White
