package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

// ** Selfie Photo Capture Guidance Screen ** //

class SelfiePhotoCaptureGuidanceViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SelfiePhotoStageNavigationData>(savedStateHandle) {
    /**
     * Decoded once, at construction, from the navigation arguments held in savedStateHandle.
     */
    val state = NavDataDecoder.decodeNavData(
        savedStateHandle, SelfiePhotoStageNavigationData.Companion.serializer()
    )
}
