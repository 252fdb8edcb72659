package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

class SelfieVideoStageViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<ResultStageData>(savedStateHandle) {
    /**
     * Navigation arguments are decoded once, when the view model is built.
     */
    private val navArgs = NavDataDecoder.decodeNavData(
        savedStateHandle,
        ProofOfAddressStageNavigationData.serializer()
    )
}
