/*
 * Captures a UI state and flags as a Composer-taking function that calls topArea with them,
 * ignoring its Int argument.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composer

internal class StateComposeLambda(
    val state: UiState<SelfiePhotoQualityCheckerViewData>,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        topArea(state, composer, changedFlags or 1)
    }
}
