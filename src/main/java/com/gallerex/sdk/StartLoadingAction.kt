/*
 * Shows the loading state and then runs a ProofOfAddressUploader in the view model's scope.
 */
package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StartLoadingAction(private val viewModel: DocumentCaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateViewState(isLoading = true)
        // The upload is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            ProofOfAddressUploader(viewModel)()
        }
    }
}
