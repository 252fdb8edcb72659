package com.gallerex.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class SafeFetchFlow(
    private val service: UserConsentLoader,
    private val query: String
) : suspend (FlowCollector<DataState<UserConsent>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataState<UserConsent>>) {
        // Loading is emitted first so collectors can show progress before the call finishes.
        collector.emit(value = DataState.Loading(null as Progress?))
        try {
            val result = service.loadUserConsent(
                token = query
            )
            collector.emit(value = result)
        } catch (ex: Exception) {
            // Any exception is reported and emitted as an Error state instead of ending the flow.
            reportException(ex = ex)
            val apiError: ApiError = ErrorMapper.mapException(ex, null)
            collector.emit(value = DataState.Error(apiError, null as GenericError?))
        }
    }
}
