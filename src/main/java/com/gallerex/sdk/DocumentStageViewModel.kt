package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

class DocumentStageViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<DocumentScannerViewData>(savedStateHandle) {
    /**
     * Decoded once at construction from the navigation arguments held in the saved state.
     */
    val navigationData: DocumentStageNavigationData =
        NavDataDecoder.decodeNavData(savedStateHandle, DocumentStageNavigationData.serializer())
}
