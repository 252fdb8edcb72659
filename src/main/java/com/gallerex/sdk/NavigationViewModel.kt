/*
 * Decodes the screen's NavigationData from saved state once, when the view model is built,
 * offering decodeNavData four candidate serializers: document, proof of address, selfie photo and
 * selfie video.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class NavigationViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Unit>(savedStateHandle) {

    /**
     * Deserialized current [NavigationData].
     */
    val navigationData: NavigationData = savedStateHandle.decodeNavData(DocumentArgs.serializer(),
        ProofOfAddressStageNavigationData.serializer(),
        SelfiePhotoStageNavigationData.serializer(),
        SelfieVideoStageNavigationData.serializer()
    )

}
