/*
 * Runs the camera view model's first load as a suspend function: it waits for the view model's
 * check job, pushes an initial scanner state with instructions shown and no manual capture button,
 * then feeds a document scheme into the view model's state handler.
 */
package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class InitialLoadCoroutine(val owner: CameraViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for a previously started job before showing the loading state.
        owner.mlCheckJob.join()
        owner.updateViewState(true,
            DocumentScannerViewData(
                documentType = owner.documentType,
                documentSide = owner.documentSide,
                documentCountry = owner.documentCountry,
                imageAnalyzingResult = CaptureResults.DocumentImageAnalyzingResult(),
                showInstructions = true,
                showManualCaptureButton = false,
                scannerMode = owner.scannerMode,
                scannerMediator = null)
        )
        // Passports skip the settings lookup and use a fixed one-sided scheme with the MRZ on the
        // front.
        if (owner.documentType == DocumentType.PASSPORT) {
            owner.handleDocumentState(DataState.Success(SupportedDocumentScheme(twoSidesExpected = false, mrzOnFront = true)))
        } else {
            // Collection runs in viewModelScope, so this call returns without waiting for any
            // settings to arrive.
            AppComponent.documentStageUseCases().getScannerSupportedDocumentScheme.observeSettings(owner.documentType, owner.documentCountry)
                .onEach(ItemForwardingSuspendLambda(owner)).launchIn(owner.viewModelScope)
        }
    }
}
