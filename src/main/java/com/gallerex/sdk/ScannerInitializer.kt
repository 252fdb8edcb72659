/*
 * Callback navigating back unless the capture view state is still loading.
 */
package com.gallerex.sdk

internal class ScannerInitializer(
    val viewModel: DocumentCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.viewState.value.isLoading)
            BaseViewModel.navigateBack()
    }
}
