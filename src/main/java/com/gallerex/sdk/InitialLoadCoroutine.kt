package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class InitialLoadCoroutine(val owner: CameraViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for a previously started job before showing the loading state.
        owner.loadingJob?.join()
        // Starts from a fresh manual capture state, full frame and no document subtype.
        owner.updateViewState(true,
            DocumentScannerViewData(
                documentType = owner.documentType,
                documentSide = owner.documentSide,
                countries = owner.countries,
                manualCaptureState = CaptureState.ManualCaptureState(),
                forceFullFrame = true,
                invertColors = false,
                documentCountry = owner.documentCountry,
                documentSubtype = null)
        )
        // Passports skip the country lookup: MRZ is treated as supported and MRTD as not.
        if (owner.documentType == DocumentType.PASSPORT) {
            owner.onSupportedSchemeResult(DataState.Success(SupportedDocumentScheme(isMrtdSupported = false, isMrzSupported = true)))
        } else {
            // Collected in viewModelScope, so it stops when the view model is cleared; each
            // emission goes to owner.
            appDependencies().countryFlowProvider.observeCountryData(owner.documentType, owner.countries)
                .onEach(ItemForwardingSuspendLambda(owner)).launchIn(owner.viewModelScope)
        }
    }
}
