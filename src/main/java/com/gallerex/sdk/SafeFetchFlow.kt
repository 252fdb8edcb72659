/*
 * Flow body that emits Loading, then the consent result for the query, or an Error built from any
 * thrown exception.
 */
package com.gallerex.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class SafeFetchFlow(
    private val service: UserConsentLoader,
    private val query: String
) : suspend (FlowCollector<DataState<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataState<String>>) {
        collector.emit(value = DataState.Loading<String>())
        try {
            val result = service.loadUserConsent(query)
            collector.emit(value = result)
        } catch (ex: Exception) {
            // The exception is reported before mapping, since collectors only see the resulting
            // Error state.
            reportException(ex)
            val apiError: BaseError = mapException(ex, null)
            collector.emit(value = DataState.Error<String>(apiError, null))
        }
    }
}
