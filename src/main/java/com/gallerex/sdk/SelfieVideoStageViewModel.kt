/*
 * View model that decodes its ProofOfAddressStageNavigationData arguments from the
 * SavedStateHandle once, at construction, exposing them as navArgs.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class SelfieVideoStageViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<ProofOfAddressStageNavigationData>(savedStateHandle) {
    val navArgs = savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer()
    )
}
