/*
 * Provides the composable pieces of the NFC capture guidance screen: one lambda shows the info
 * section, and another places the main image inside AspectRatioRestrictedContentPlaceholder with
 * ratio 1.8. The image itself is a tinted drawable that fills the available height.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val userActionContentLambda: @Composable ColumnScope.() -> Unit = {
    NfcCaptureGuidanceInfoSection()
}

internal val mainImageWrapperLambda: @Composable ColumnScope.() -> Unit = {
    MainImage()
}

/**
 * Ratio 0.5 is width over height, so a 400-pixel-tall image aims for 200 pixels of width; false
 * lets width constraints be tried first.
 */
internal val mainImageLambda: @Composable () -> Unit = {
    TintedImage(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(0.5F, false),
        iconRes = R.drawable.nfc_capture_guidance_main_image,
        contentDescriptionRes = R.string.document_capture_guidance_main_image_content_description
    )
}

@Composable
private fun MainImage() {
    AspectRatioRestrictedContentPlaceholder(1.8F, mainImageLambda)
}
