/*
 * Builds the welcome roadmap state: copies the configured stages, drops NFC when it is disabled,
 * then collects the custom image source settings in viewModelScope, so each emission refreshes the
 * view state.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Stage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

internal class StagesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<WelcomeRoadmapViewData>(savedStateHandle) {

    init {
        val stagesList = StageNavigator.stages.toMutableList()
        // Matching relies on equality with a freshly built NFC() instance, and remove drops only
        // the first equal entry.
        if (stagesList.contains(Stage.CustomStage.NFC()) && !AppComponent.globalUseCases().isNfcEnabled.isEnabled()) {
            stagesList.remove(Stage.CustomStage.NFC())
        }

        val flow: Flow<CustomImageSource> = AppComponent.globalUseCases().getCustomImageSource.combineSettings()
        WelcomeStageFlow(
            flow,
            this,
            stagesList
        ).launchIn(viewModelScope)
    }
}
