package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class ReviewViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<ResultStageData>(savedStateHandle) {
    /**
     * Decoded once per ViewModel instance from the saved-state navigation arguments.
     */
    val params: ResultStageData = NavDataDecoder.decodeNavData(
        savedStateHandle,
        ResultStageData.serializer()
    )
}
