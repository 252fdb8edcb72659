/*
 * Fills the completion screen's view state with the title and message of the first Complete stage
 * in StageNavigator.stages. If no such stage exists, no view state is set here.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

import com.gallerex.sdk.common.data.Stage

internal class CompleteStageViewModel constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<VerificationCompleteViewData>(savedStateHandle) {

    init {
        val complete =
            StageNavigator.stages.filterIsInstance<Stage.DefaultStage.Complete>().firstOrNull()
        if (complete != null) {
            val completeData = VerificationCompleteViewData(
                customTitle = complete.title,
                customMessage = complete.message
            )
            updateViewState(data = completeData)
        }
    }
}
