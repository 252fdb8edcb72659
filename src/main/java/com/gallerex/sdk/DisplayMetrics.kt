package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Returns true if current environment is large text, else false
 */

@Composable
fun isLargeTextEnabled(): Boolean {
    val configuration = LocalContext.current.resources.configuration

    // The comparison is strict, so a scale of exactly 1.1 is not large.
    return configuration.fontScale > 1.1
}
