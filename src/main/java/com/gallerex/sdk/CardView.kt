package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A simple Compose implementation of a card
 *
 * @param modifier one or more modifiers that are applied to the card
 * @param backgroundColor the background color used for the card
 * @param borderColor the border color used for the card
 * @param iconPainter the icon painter used for the card
 * @param iconColorFilter the icon color filter used for the card
 * @param iconContentDescription the icon content description used for the card
 * @param headerText the header text used for the card
 * @param headerTextAlign the alignment used for the header
 * @param headerColor the color used for the header
 * @param headerMaxLines the maximum number of lines of the header
 * @param descriptionText the description text used for the card
 * @param descriptionTextAlign the alignment used for the description
 * @param descriptionColor the color used for the description
 * @param descriptionMaxLines the maximum number of lines of the description
 * @param padding padding used for all edges of the card
 * @param enabled true if [CardView] should be active and respond to user input, false otherwise
 * @param onClick callback invoked by [CardView] when the card is clicked
 * @param selected the selected state of the CardView
 */
@Composable
fun CardView(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.themeColors.documentSelectorColor,
    borderColor: Color = MaterialTheme.themeColors.documentSelectorBorderColor,
    iconPainter: Painter? = null,
    iconColorFilter: ColorFilter? = ColorFilter.tint(MaterialTheme.themeColors.backgroundContentColor),
    iconContentDescription: String? = stringResource(R.string.card_view_icon_default_content_description),
    headerText: String? = null,
    headerTextAlign: TextAlign = TextAlign.Start,
    headerColor: Color = MaterialTheme.themeColors.headingTextColor,
    headerMaxLines: Int = 2,
    descriptionText: String? = null,
    descriptionTextAlign: TextAlign = TextAlign.Start,
    descriptionColor: Color = MaterialTheme.themeColors.bodyTextColor,
    descriptionMaxLines: Int = 3,
    padding: Dp = 16.dp,
    enabled: Boolean = true,
    onClick: () -> Unit,
    selected: Boolean = false,
) {

    // The corner radius equals the padding, and the same shape drives both the border and the card
    // outline so the 1dp border follows the rounded corners. With the default 16.dp, corners are
    // 16dp and content is inset 16dp.
    val shape = RoundedCornerShape(padding)

    val clickable = remember { mutableStateOf(false) }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, shape = shape),
        backgroundColor = backgroundColor,
        shape = shape,
        elevation = 0.dp,
    ) {
        // Keyed on the flag's value, so the effect is cancelled and relaunched every time that
        // value changes.
        LaunchedEffect(key1 = clickable.value) {
            delayedFlagCoroutine(clickable)
        }

        // clickable comes before padding, so the touch and ripple area covers the padded edge too.
        // IntrinsicSize.Min makes the row as tall as its tallest child, which gives the icon
        // column a finite height to centre within.
        Row(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = { onClick() })
                .height(IntrinsicSize.Min)
                .padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon and its 16dp gap appear only when a painter is given; otherwise the text
            // starts right at the padded edge.
            iconPainter?.let {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null content description marks the icon as decorative for accessibility
                    // services; the default is a string resource.
                    Image(
                        painter = iconPainter,
                        contentDescription = iconContentDescription,
                        colorFilter = iconColorFilter
                    )
                }
                SpacerHorizontal16Dp()
            }
            // fillMaxSize takes whatever width is left after the icon and gap.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                headerText?.let {
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Kotlin's uppercase() is locale-invariant, so the header is uppercased
                        // the same way on every device locale.
                        CardHeaderText(
                            text = it.uppercase(),
                            textAlign = headerTextAlign,
                            color = headerColor,
                            maxLines = headerMaxLines
                        )
                    }
                }

                // The 8dp gap is added only when both texts are non-null. An empty string still
                // counts as present and gets the gap.
                headerText?.let {
                    descriptionText?.let {
                        SpacerVertical8Dp()
                    }
                }

                descriptionText?.let {
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Large-text mode is read during composition, so a change in that setting
                        // takes effect on the next recomposition.
                        CardDescriptionText(
                            text = it,
                            textAlign = descriptionTextAlign,
                            color = descriptionColor,
                            maxLines = descriptionMaxLines,
                            isLargeText = isLargeTextEnabled(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A header text used by the [CardView]
 */
@Composable
fun CardHeaderText(
    text: String,
    textAlign: TextAlign,
    color: Color,
    maxLines: Int,
) {
    val sdkTypography = MaterialTheme.localSdkTypography
    Text(
        modifier = Modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        style = sdkTypography.header
    )
}

/**
 * A description text used by the [CardView]
 */
@Composable
fun CardDescriptionText(
    text: String,
    textAlign: TextAlign,
    color: Color,
    maxLines: Int,
    isLargeText: Boolean,
) {
    SmallBodyText(
        modifier = Modifier,
        text = text,
        maxLines = maxLines,
        marquee = isLargeText,
        textAlign = textAlign,
        color = color
    )
}
