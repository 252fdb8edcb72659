/*
 * Draws a drawable resource with a tint applied. The tint defaults to the theme's background
 * content color and the description to a default string resource.
 */
package com.gallerex.sdk

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun TintedImage(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    tint: Color = MaterialTheme.themeColors.backgroundContentColor,
    @StringRes contentDescriptionRes: Int = R.string.image_default_content_description,
) {
    // Modulate multiplies each drawable pixel by the tint, so white turns into the tint and
    // transparent areas stay transparent.
    Image(
        painter = painterResource(iconRes),
        contentDescription = stringResource(contentDescriptionRes),
        modifier = modifier,
        colorFilter = ColorFilter.tint(tint, BlendMode.Modulate)
    )
}
