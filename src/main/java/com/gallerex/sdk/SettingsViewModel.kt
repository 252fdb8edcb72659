/*
 * View model whose only job is to expose selfie-video navigation settings.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

internal class SettingsViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<Unit>(savedStateHandle) {

    /**
     * Decoded once at construction, so later changes to the handle are not reflected here.
     */
    val settings: SelfieVideoStageNavigationData =
        savedStateHandle.decodeNavData(SelfieVideoStageNavigationData.serializer())
}
