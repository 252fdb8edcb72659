/*
 * No-argument action that launches the selfie video upload in viewModelScope and returns without
 * waiting.
 */
package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StartCaptureAction(
    internal val viewModel: ScreenViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.uploadSelfieVideo() }
    }
}
