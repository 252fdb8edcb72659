package com.gallerex.sdk

import kotlinx.coroutines.flow.FlowCollector

// Sends the address request, emitting a loading state first and then either the result or the error.
internal class EmitScanResultLambda(
    internal val uploadErrorHandler: UploadErrorHandler,
    val createAddressRequest: CreateAddressRequestModel
) : suspend (FlowCollector<DataState<String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DataState<String>>) {
        // Loading is emitted first, so collectors see it even when send fails.
        collector.emit(DataState.Loading(null))
        try {
            val response = uploadErrorHandler.addressRepository.send(createAddressRequest)
            collector.emit(DataState.Success(response.id))
        } catch (e: Exception) {
            // Failures are reported, then passed with the collector to the handler, which emits
            // the error state.
            reportException(e)
            uploadErrorHandler.handleUploadError(collector, e)
        }
    }
}
