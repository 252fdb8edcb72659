/*
 * Wraps a UI state so that invoking the object renders TopArea with it.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

class ComposableStateLambda(
    private val state : UiState<ScannerQualityCheckerData>
) {

    @Composable
    operator fun invoke() {
        TopArea(state)
    }
}
