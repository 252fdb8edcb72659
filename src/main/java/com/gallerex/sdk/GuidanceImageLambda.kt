/*
 * Composable that draws the document capture guidance main image through TintedImage as a square:
 * it fills the available height, and aspectRatio(1f) sizes the width to match that height.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val GuidanceImageLambda: @Composable () -> Unit = {
    TintedImage(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f),
        iconRes = R.drawable.document_capture_guidance_main_image,
        contentDescriptionRes = R.string.document_capture_guidance_main_image_content_description
    )
}
