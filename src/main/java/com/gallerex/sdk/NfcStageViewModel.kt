/*
 * Each entry point launches in viewModelScope and uploads NFC details. Only after that call
 * returns does it decode the saved NFC nav data and navigate to its nfc stage, so a throw skips
 * navigation.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class NfcStageViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Any>(savedStateHandle) {

    /**
     * A null documentKey is sent as an empty string, as in navigateToNfcStage.
     */
    fun openStage(documentKey: String?) {
        viewModelScope.launch {
            AppComponent.nfcUseCases().uploadNFCDetails(
                documentKey ?: ""
            )
            StageNavigator.navigateToStage(
                stageController = navHostController,
                stage = savedStateHandle.decodeNavData<NFCStageNavigationData>(
                    NFCStageNavigationData.serializer()
                ).nfc
            )
        }
    }

    /**
     * Same flow as openStage, but it always uploads an empty key.
     */
    fun navigateToNfcStage() {
        viewModelScope.launch {
            AppComponent.nfcUseCases().uploadNFCDetails("")
            StageNavigator.navigateToStage(
                stageController = navHostController,
                stage = savedStateHandle.decodeNavData<NFCStageNavigationData>(
                    NFCStageNavigationData.serializer()
                ).nfc
            )
        }
    }
}
