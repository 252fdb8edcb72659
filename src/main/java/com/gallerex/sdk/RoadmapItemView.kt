/*
 * Draws one roadmap step: a centred header above a theme-tinted spacer image, with a 4 dp gap
 * above and below the image. The caller's modifier sizes the outer Box, and RoadmapItemHeaderText
 * supplies the header styling.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun RoadmapItemView(
    modifier: Modifier = Modifier,
    roadmapItemHeaderText: String
) {
    // IntrinsicSize.Min makes the Box only as tall as its content needs, so the fillMaxSize Column
    // inside gets that bounded height instead of taking all available space.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .height(
                IntrinsicSize.Min
            )
    ) {

        // Arrangement.Center centres the header, gaps and image as one group within the height the
        // Box settles on.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            RoadmapItemHeaderText(text = roadmapItemHeaderText)

            SpacerVertical4Dp()
            // The tint recolours the drawable with backgroundContentColor so it follows the theme;
            // the minimum size keeps it at least 32 by 32 dp.
            Image(
                painter = painterResource(id = R.drawable.welcome_roadmap_item_bottom_spacer_image_png),
                contentDescription = stringResource(id = R.string.welcome_roadmap_item_bottom_spacer_image_content_description),
                modifier = Modifier.defaultMinSize(
                    32.dp, 32.dp
                ),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.themeColors.backgroundContentColor
                )
            )
            // This second spacer mirrors the one above the image, keeping the image evenly spaced.
            SpacerVertical4Dp()
        }
    }

}


@Composable
private fun RoadmapItemHeaderText(
    text: String,
) {
    // fillMaxWidth gives the text the full column width, so TextAlign.Center centres each wrapped
    // line of a long header.
    Text(
        text = text,
        color = MaterialTheme.themeColors.headingTextColor,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.localSdkTypography.header
    )
}
