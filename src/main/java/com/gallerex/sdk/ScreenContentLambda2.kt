/*
 * Composable callable that renders TopArea for the held consent state.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

internal class ScreenContentLambda2 (private val state: UiState<UserConsentViewData>){
    @Composable
    operator fun invoke(){
        TopArea(state = state)
    }
}
