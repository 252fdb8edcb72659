/*
 * Maps an upload exception to an error model under the UploadError code and emits it to the
 * collector as an Error state.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class UploadErrorHandler(
    val addressRepository: RequestHandler,
) {
    suspend fun <T> handleUploadError(
        collector: FlowCollector<DataState<T>>,
        e: Exception
    ) {
        val errorModel = mapException(e, GalleRexErrorCode.UploadError)

        collector.emit(
            DataState.Error(errorModel, null)
        )
    }
}
