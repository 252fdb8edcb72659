/*
 * View model for picking a proof of address document type. In the constructor it decodes the stage
 * navigation data from the saved state handle and turns the allowed document type set into an
 * array. It then publishes that array as a view state that is already loaded.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

internal class ProofOfAddressDocumentSelectorViewModel : BaseViewModel<ProofOfAddressDocumentSelectorViewData> {

    val stageNavigationData: ProofOfAddressStageNavigationData

    val proofOfAddressDocumentTypes: Array<ProofOfAddressDocumentType>

    /**
     * Instantiates a new view model.
     *
     * @param savedStateHandle the handle related to the current navigation destination state
     */
    constructor(savedStateHandle: SavedStateHandle) : super(savedStateHandle) {
        stageNavigationData = savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer())
        // The array keeps the set's iteration order, which becomes the order of the choices.
        proofOfAddressDocumentTypes =
            stageNavigationData.proofOfAddress.proofOfAddressDocumentTypesSet.toTypedArray()
        updateViewState(
            isLoading = false,
            data = ProofOfAddressDocumentSelectorViewData(proofOfAddressDocumentTypes)
        )
    }
}
