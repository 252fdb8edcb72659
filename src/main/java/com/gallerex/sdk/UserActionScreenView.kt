/*
 * Lays out a titled screen inside ScreenView: an optional header and an optional body sit in a
 * vertically scrolling area, and up to two full-width action buttons sit in a block below it that
 * does not scroll. Each content slot and each button is emitted only when its argument is
 * non-null. viewState is forwarded as the bottom logo state, and showLoader is passed straight
 * through.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * With every optional argument left at its default, the screen shows only the ScreenView frame and
 * an empty column.
 */
@Composable
internal fun UserActionScreenView(
    title: String = "",
    onBackButtonClick: () -> Unit,
    headerContent: (@Composable ColumnScope.() -> Unit)? = null,
    bodyContent: (@Composable ColumnScope.() -> Unit)? = null,
    showLoader: Boolean = false,
    primaryButton: ButtonSettings? = null,
    secondaryButton: ButtonSettings? = null,
    viewState: CustomImageSource = CustomImageSource.NoCustomImage,
) {
    ScreenView(
        screenTitle = title,
        bottomLogoState = viewState,
        onBackButtonClick = onBackButtonClick,
        showLoader = showLoader,
    ) {
        // The scroll position is remembered across recompositions, so rebuilding the content does
        // not jump back to the top.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight lets the unweighted button block below be measured first, so this
            // scrolling area is limited to the height left over and the buttons stay outside the
            // scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    // activates vertical scrolling
                    .verticalScroll(scrollState)
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (headerContent != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        headerContent()
                    }
                }

                // The body is centred horizontally, while the header keeps start alignment.
                if (bodyContent != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f, fill = false),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        bodyContent()
                    }
                }
            }

            // The whole block, including its 16dp top spacer, is skipped when neither button is
            // given.
            if (primaryButton != null || secondaryButton != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    SpacerVertical16Dp()
                    if (primaryButton != null) {
                        ActionButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonName = primaryButton.buttonText,
                            enabled = primaryButton.enabled,
                            onClick = primaryButton.onClick,
                        )
                        // When both buttons are present, this spacer and the one before the
                        // secondary button add up to an 8dp gap, while a lone button gets 16dp
                        // above and 4dp below.
                        SpacerVertical4Dp()
                    }
                    if (secondaryButton != null) {
                        SpacerVertical4Dp()
                        // Only the primary button passes an enabled flag to its composable.
                        SecondaryActionButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonName = secondaryButton.buttonText,
                            onClick = secondaryButton.onClick,
                        )
                        SpacerVertical4Dp()
                    }
                }
            }
        }

    }
}
