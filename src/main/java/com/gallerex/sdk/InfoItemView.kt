/*
 * Draws an info row with a stack of tinted icons on the left, all drawn at the same spot, and
 * start-aligned subtitle text filling the rest of the row. The outer Box measures at
 * IntrinsicSize.Min height, so the icon column's fillMaxHeight matches whichever of the two parts
 * is taller. That lets the icons center vertically against multi-line text.
 */
package com.gallerex.sdk

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A layer with a null color falls back to the theme's background content color, and every layer
 * gets the same content description.
 */
@Composable
internal fun InfoItemView(
    modifier: Modifier = Modifier,
    iconLayerItems: List<IconLayerItem>,
    @StringRes contentDescriptionRes: Int = R.string.image_default_content_description,
    descriptionText: String
) {
    // The intrinsic minimum height gives the children's fillMaxHeight a bounded height to fill,
    // instead of stretching them to the parent's full height.
    Box(
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // Icon layers are drawn on top of each other
                    for (iconLayer in iconLayerItems) {
                        TintedImage(
                            modifier = Modifier.defaultMinSize(minWidth = 32.dp, minHeight = 32.dp),
                            iconRes = iconLayer.drawableResId,
                            tint = iconLayer.color ?: MaterialTheme.themeColors.backgroundContentColor,
                            contentDescriptionRes = contentDescriptionRes
                        )
                    }
                }
            }
            // fillMaxSize takes all the width left after the icon column, with 8 dp of padding on
            // each side of the text.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                InfoItemDescriptionText(
                    text = descriptionText,
                )
            }
        }
    }
}

/**
 * Shows the text as a start-aligned SubTitleText.
 */
@Composable
fun InfoItemDescriptionText(text: String) {
    SubTitleText(text = text, textAlign = TextAlign.Start)
}
