/*
 * Invoked as a no-argument callback, it flags the view model as loading, then launches
 * ViewModelLaunchCoroutine in the view model's scope.
 */
package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SelfieUploadLaunchAction(private val viewModel: FrontCameraViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.updateViewState(isLoading = true)
        viewModel.viewModelScope.launch { ViewModelLaunchCoroutine(viewModel).execute() }
    }
}
