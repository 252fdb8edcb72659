package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Submits the captured address and forwards each result to the owner's event handling.
 */
internal class AddressSubmitCoroutine(private val owner: AddressCaptureViewModel) {
    suspend fun run() {
        // Sets the in-progress view state before any work starts; every failure below is reported
        // through updateViewState(false).
        owner.updateViewState(true)
        try {
            // Empty route args go through scanResultFrom; otherwise the address is uploaded with
            // those args.
            val uiState = owner.buildUiState()
            val useCases = AppComponent.addressCaptureStageUseCases()
            // The first submit creates the address; later ones update the address created before.
            if (BaseViewModel.lastRouteArgs.isEmpty()) {
                flow<DataState<String>> {
                    try {
                        emit(DataState.Success(useCases.updateAddress.addressRepository.send(uiState).id))
                    } catch (e: Exception) {
                        useCases.submitAddress.handleUploadError(this, e)
                    }
                }.collect { owner.handleEvent(it, true) }
            } else {
                flow<DataState<String>> {
                    try {
                        emit(DataState.Success(useCases.updateAddress.addressRepository.sendTo(BaseViewModel.lastRouteArgs, uiState).id))
                    } catch (e: Exception) {
                        useCases.submitAddress.handleUploadError(this, e)
                    }
                }.collect { owner.handleEvent(it, false) }
            }
        } catch (e: Exception) {
            // Exceptions from building, emitting or handling results all end up here as an
            // UploadError.
            val sdkError = mapException(e, GalleRexErrorCode.UploadError)
            owner.updateViewState(false, error = sdkError)
        }
    }

}
