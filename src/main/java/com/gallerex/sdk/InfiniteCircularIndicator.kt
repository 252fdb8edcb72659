/*
 * Shows a circular progress indicator whose progress is animated from 0 to 1 over 1000 ms. The
 * animation restarts from 0 on each cycle, so the indicator keeps filling without end.
 */
package com.gallerex.sdk

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
internal fun InfiniteCircularIndicator() {
    val infiniteTransition = rememberInfiniteTransition()
    val progress by infiniteTransition.animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween(durationMillis = 1000))
    )
    CircularProgressIndicator(progress = progress)
}
