/*
 * Shows a titled screen inside ScreenView with an optional header block above a vertical list of
 * clickable cards built from the array. Each card resolves its resource ids into an icon and
 * texts, and a click reports the card's index and data through onCardClick.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope

@Composable
internal fun CardSelectorScreenView(
    screenTitle: String,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    cardArray: Array<CardViewData>,
    customImageSource: CustomImageSource = CustomImageSource.DefaultCustomImage,
    onBackButtonClick: () -> Unit,
    onCardClick: (Int, CardViewData) -> Unit,
) {
    ScreenView(
        screenTitle = screenTitle,
        bottomLogoState = customImageSource,
        onBackButtonClick = onBackButtonClick,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header slot runs in the outer column's scope before the cards, so it sits
                // above them; null leaves no header.
                content?.invoke(this)

                // iterate over card data and display cards
                if (cardArray.isNotEmpty()) {
                    // weight(1f) gives the card column the height left over after the header.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Grows with card count: 2 cards give 0.5 and 4 cards give 1.0 as the
                        // height fraction each card may fill.
                        val cardHeightFraction = cardArray.size / 4f

                        // Each card takes an equal weight share without being forced to fill it.
                        // Its click lambda is remembered by callback, index and data, so it is
                        // rebuilt only when one of these changes.
                        cardArray.forEachIndexed { index, cardViewData ->
                            cardViewData.ToView(
                                modifier = Modifier
                                    .weight(1f, false)
                                    .fillMaxHeight(cardHeightFraction),
                                onClick = remember(onCardClick, index, cardViewData) {
                                    { _: CardViewData -> onCardClick(index, cardViewData) }
                                }
                            )

                            // An 8dp gap follows every card, including the last one.
                            SpacerVertical8Dp()
                        }
                    }
                }
            }
        }
    )
}

/**
 * Resolves the card's resource ids and wraps onClick so that a click on the card view hands this
 * card back.
 */
@Composable
private fun CardViewData.ToView(
    modifier: Modifier,
    onClick: (CardViewData) -> Unit
) = CardView(
    iconPainter = painterResource(iconPainterIntRes),
    headerText = stringResource(headerTextIntRes),
    descriptionText = stringResource(descriptionTextIntRes),
    modifier = modifier,
    onClick = remember(onClick, this) { { onClick(this) } }
)
