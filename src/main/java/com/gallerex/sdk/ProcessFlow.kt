/*
 * Flow step that analyses an image from request metadata, emitting Loading, then Success with the
 * result or a mapped Error.
 */
package com.gallerex.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<DataState<Any>>.processFlow(
    selfieVideoHolder: SelfieVideoHolder,
    requestMetadata: RequestMetadata
) {
    // Loading comes before any work, so collectors can show progress before the IO call.
    emit(DataState.Loading(null))
    try {
        // The repository call runs on the IO dispatcher; only emits happen in the collector's
        // context.
        val result = withContext(Dispatchers.IO)
        {
            selfieVideoHolder.selfieVideoRepository.analyzeImage(requestMetadata)
        }

        emit(
            DataState.Success(result)
        )

    } catch (exception: Exception) {
        // The exception is reported before being mapped, and no error escapes the flow.
        reportException(exception)
        val mappedError = mapException(exception, null)
        emit(
            DataState.Error(
                mappedError,
                null
            )
        )
    }
}
