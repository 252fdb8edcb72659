/*
 * Gives the selfie photo guidance screen its decoded navigation arguments.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle

// ** Selfie Photo Capture Guidance Screen ** //

internal class SelfiePhotoCaptureGuidanceViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SelfiePhotoStageNavigationData>(savedStateHandle) {
    /**
     * Decoded once, when the view model is constructed.
     */
    internal val state = savedStateHandle.decodeNavData(SelfiePhotoStageNavigationData.Companion.serializer()
    )
}
