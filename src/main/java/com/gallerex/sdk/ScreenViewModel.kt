/*
 * View model that, on creation, reads the stored selfie video result and, when one exists,
 * publishes its video URI and timed guidance steps as the screen's view state.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class ScreenViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<SelfieVideoQualityCheckerViewData>(savedStateHandle) {
    val captureConfig = AppComponent.selfieVideoStageUseCases().getSelfieVideoResult
        .getResult()

    /**
     * captureConfig is declared above this block, so it is already set when loadConfig runs.
     */
    init {
        loadConfig()
    }

    companion object {
        const val STATE_VERSION = 0
    }

    fun loadConfig() {
        // A null result leaves the view state unchanged.
        captureConfig?.let {
            updateViewState(
                data = SelfieVideoQualityCheckerViewData(
                    it.videoFileUri,
                    // The result stores the guidance steps under the public marker SdkMarker.
                    it.challengesTimeList.map { (step, time) -> (step as GuidanceStep) to time }
                )
            )
        }
    }
}
