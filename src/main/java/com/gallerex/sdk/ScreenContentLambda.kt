package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Redraws the card view with the arguments it was first given.
internal class ToView2(
    val state: CardViewData,
    val modifier: Modifier,
    val onStateChange: (CardViewData) -> Unit
) {
    /**
     * onStateChange is passed to toView unchanged, so state updates go back through the caller.
     */
    @Composable
    operator fun invoke() {
        toView(
            cardViewData = state,
            modifier = modifier,
            onStateChange = onStateChange
        )
    }
}
