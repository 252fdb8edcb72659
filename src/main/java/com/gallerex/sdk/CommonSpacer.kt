/*
 * Declares six fixed-size spacers: two horizontal widths (8 and 16 dp) and four vertical heights
 * (4, 8, 16 and 24 dp), each taking no parameters.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Reusable spacer composables for consistent spacing throughout the SDK.

@Composable
internal fun SpacerHorizontal16Dp() {
    // Sets only the width, so the spacer has zero height of its own.
    Spacer(modifier = Modifier.width(16.dp))
}

@Composable
internal fun SpacerHorizontal8Dp() {
    Spacer(modifier = Modifier.width(8.dp))
}

@Composable
internal fun SpacerVertical16Dp() {
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
internal fun SpacerVertical24Dp() {
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
internal fun SpacerVertical4Dp() {
    Spacer(modifier = Modifier.height(4.dp))
}

@Composable
internal fun SpacerVertical8Dp() {
    Spacer(modifier = Modifier.height(8.dp))
}
