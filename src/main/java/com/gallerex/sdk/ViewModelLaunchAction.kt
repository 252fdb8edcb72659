package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches the document upload action in the view model scope
 */

internal class ViewModelLaunchAction(val viewModel: ScanPipeline) : () -> Unit {
    override fun invoke() {
        // Runs in viewModelScope: invoke returns at once, and the upload is cancelled when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            DocumentUploadAction(viewModel).execute()
        }
    }
}
