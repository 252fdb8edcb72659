/*
 * Decodes the selfie video stage navigation arguments from saved state into params.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class ReviewViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<SelfieVideoStageNavigationData>(savedStateHandle) {
    val params: SelfieVideoStageNavigationData = savedStateHandle.decodeNavData(SelfieVideoStageNavigationData.serializer()
    )
}
