/*
 * Shows content only when the available width-to-height ratio is below aspectRatio, and shows
 * nothing otherwise.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

@Composable
internal fun AspectRatioRestrictedContentPlaceholder(aspectRatio: Float, content: @Composable () -> Unit) {
    BoxWithConstraints {
        val currentAspectRatio = maxWidth / maxHeight

        // For example, 300dp by 600dp gives 0.5.
        if (currentAspectRatio < aspectRatio) {
            content()
        }
    }
}
