/*
 * Restarts scanner loading for the proof-of-address view model: waits for any earlier launched
 * job, publishes a loading state with a fresh analysis result, then subscribes to scheme settings.
 * launchIn returns at once, and each emission goes to a new ScannerStateHandler until
 * viewModelScope is cancelled.
 */
package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun ProofOfAddressViewModel.startLoadingCoroutine() {
    launchedJob?.join()
    updateViewState(
        true,
        ProofOfAddressScannerViewData(
            proofOfAddressType,
            documentSide,
            proofOfAddressCountry,
            CaptureResults.DocumentImageAnalyzingResult(),
            true,
            false,
            scannerMode,
            null
        )
    )
    AppComponent.documentStageUseCases().getScannerSupportedDocumentScheme.observeSettings(
        proofOfAddressType,
        proofOfAddressCountry
    )
        .onEach { ScannerStateHandler(this).handle(it) }
        .launchIn(viewModelScope)
}
