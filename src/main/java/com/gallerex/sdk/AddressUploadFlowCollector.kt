/*
 * Turns one address upload into a flow of states: Loading first, then Success carrying the
 * returned id, or, if the send throws, the exception is reported and a failure state is emitted.
 */
package com.gallerex.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class AddressUploadFlowCollector(
    private val uploadRepository: AddressUploader,
    private val path: String,
    private val request: CreateAddressRequestModel
) {
    suspend fun collect(collector: FlowCollector<DataState<String>>) {
        collector.emit(DataState.Loading(null))

        try {
            val result = uploadRepository.addressRepository.sendTo(url = path, request = request)
            collector.emit(DataState.Success(result.id))
        } catch (e: Exception) {
            reportException(e)
            // The with block brings the uploader's emitUploadFailure extension into scope for this
            // collector.
            with(uploadRepository) { collector.emitUploadFailure(e) }
        }
    }
}
