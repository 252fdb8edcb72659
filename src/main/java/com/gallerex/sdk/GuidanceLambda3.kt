/*
 * Holds a composable lambda that shows the guidance main image through TintedImage, with its
 * localized content description. The height fills the parent and aspectRatio(1f) makes the width
 * match it, so the image is square.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object GuidanceLambda3 {
    val instance: @Composable () -> Unit = {
        TintedImage(
            modifier = Modifier.fillMaxHeight().aspectRatio(1f, false),
            iconRes = R.drawable.document_capture_guidance_main_image,
            contentDescriptionRes = R.string.document_capture_guidance_main_image_content_description
        )
    }
}
