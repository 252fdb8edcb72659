/*
 * Compose function object that renders DocumentRegularTextScreenV2.TopArea for its stored state,
 * passing changed with the lowest bit set.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

class ScreenUpdateLambdaWithState(
    private val state: UiState<ScannerQualityCheckerData>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, where: Int) {
        DocumentRegularTextScreenV2.TopArea(state, composer, changed or 1)
    }
}
