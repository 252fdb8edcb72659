package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Submits the captured address and forwards each result to the owner's event handling.
 */
class AddressSubmitCoroutine(private val owner: AddressCaptureViewModel) {
    suspend fun run() {
        // Sets the in-progress view state before any work starts; every failure below is reported
        // through updateViewState(false).
        owner.updateViewState(true)
        try {
            // Empty route args go through scanResultFrom; otherwise the address is uploaded with
            // those args.
            if (BaseViewModel.lastRouteArgs.isEmpty()) {
                // The flow is cold, so service lookup and state building run only on collect,
                // inside the try.
                flow {
                    val serviceLocator = ServiceLocator.getInstance()
                    val uploadErrorHandler = serviceLocator.uploadErrorHandler
                    val uiState = AddressCaptureViewModel.buildUiState(owner)
                    // A missing address or document throws IllegalArgumentException here, which
                    // the catch below maps to an UploadError.
                    emit(
                        uploadErrorHandler.scanResultFrom(
                            requireNotNull(uiState.address) { "Address is null" },
                            requireNotNull(uiState.document) { "Document is null" },
                        ),
                    )
                }
                    .collect(CollectorTrue(owner))
            } else {
                flow {
                    val serviceLocator = ServiceLocator.getInstance()
                    val addressUploader = serviceLocator.addressUploader
                    val currentDocrouteArgs = BaseViewModel.lastRouteArgs
                    val uiState = AddressCaptureViewModel.buildUiState(owner)
                    emit(
                        addressUploader.uploadAddress(
                            requireNotNull(uiState.address) { "Address is null" },
                            requireNotNull(currentDocrouteArgs) { "Address route args is null" },
                            requireNotNull(uiState.document) { "Document details are null" },
                        ),
                    )
                }
                    .collect(CollectorFalse(owner))
            }
        } catch (e: Exception) {
            // Exceptions from building, emitting or handling results all end up here as an
            // UploadError.
            val sdkError = mapException(e, GalleRexErrorCode.UploadError)
            owner.updateViewState(false, error = sdkError)
        }
    }

    // Forwards each result of the branch without route arguments
    private class CollectorTrue(private val owner: AddressCaptureViewModel) : FlowCollector<DataState> {
        override suspend fun emit(value: DataState) {
            AddressCaptureViewModel.handleEvent(owner, value, true)
        }
    }

    // Forwards each result of the branch with route arguments
    private class CollectorFalse(private val owner: AddressCaptureViewModel) : FlowCollector<DataState> {
        override suspend fun emit(value: DataState) {
            AddressCaptureViewModel.handleEvent(owner, value, false)
        }
    }
}
