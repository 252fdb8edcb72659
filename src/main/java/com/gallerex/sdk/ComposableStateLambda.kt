package com.gallerex.sdk

import androidx.compose.runtime.Composable

/**
 * Keeps the state so that calling the object renders TopArea with it.
 */
internal class ComposableStateLambda(
    private val state : BaseSdkViewState<ScannerQualityCheckerData>
) {

    @Composable
    operator fun invoke() {
        TopArea(state)
    }
}
