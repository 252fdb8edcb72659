/*
 * Submits the address currently held by the view model and reports the result back to it. It first
 * calls updateViewState(true), then picks one of two uploads depending on whether
 * BaseViewModel.lastRouteArgs is empty. With no route args, it submits the state built by
 * owner.buildUiState through EmitScanResultLambda. Otherwise, it updates the address through
 * AddressUploadFlowCollector, passing those args. Each emitted DataState goes to owner.handleEvent
 * with a flag naming its branch: true for no args, false otherwise. Any Exception thrown while
 * building or collecting either flow is mapped to an UploadError and passed to
 * updateViewState(false, error).
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class AddressSubmitCoroutine(private val owner: AddressCaptureViewModel) {
    suspend fun run() {
        // This call sits before the try, so the true state is always set first; only a failure
        // inside the try leads to the false call in the catch.
        owner.updateViewState(true)
        try {
            // Empty route args go to EmitScanResultLambda; otherwise the address is uploaded with
            // those args.
            if (BaseViewModel.lastRouteArgs.isEmpty()) {
                flow {
                    // The use cases are fetched inside the flow builder, so the lookup runs only
                    // when collect starts, and a failure there reaches the catch below.
                    val serviceLocator = AppComponent.addressCaptureStageUseCases()
                    val uploadErrorHandler = serviceLocator.submitAddress
                    val uiState = owner.buildUiState()
                    // A missing address throws IllegalArgumentException here, which
                    // the catch below maps to an UploadError.
                    EmitScanResultLambda(
                        uploadErrorHandler,
                        requireNotNull(uiState) { "Address is null" },
                    )(this)
                }
                    .collect(CollectorTrue(owner))
            } else {
                flow {
                    val serviceLocator = AppComponent.addressCaptureStageUseCases()
                    val addressUploader = serviceLocator.updateAddress
                    val currentDocrouteArgs = BaseViewModel.lastRouteArgs
                    val uiState = owner.buildUiState()
                    AddressUploadFlowCollector(
                        addressUploader,
                        requireNotNull(currentDocrouteArgs) { "Address route args is null" },
                        requireNotNull(uiState) { "Address is null" },
                    ).collect(this)
                }
                    .collect(CollectorFalse(owner))
            }
        } catch (e: Exception) {
            // Both branches share this handler, so a failure in either upload is reported with the
            // same UploadError code.
            val sdkError = mapException(e, GalleRexErrorCode.UploadError)
            owner.updateViewState(false, error = sdkError)
        }
    }

    // Forwards each result of the branch without route arguments
    private class CollectorTrue(private val owner: AddressCaptureViewModel) : FlowCollector<DataState<String>> {
        override suspend fun emit(value: DataState<String>) {
            owner.handleEvent(value, true)
        }
    }

    // Forwards each result of the branch with route arguments
    private class CollectorFalse(private val owner: AddressCaptureViewModel) : FlowCollector<DataState<String>> {
        override suspend fun emit(value: DataState<String>) {
            owner.handleEvent(value, false)
        }
    }
}
