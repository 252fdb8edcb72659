/*
 * Maps a caught upload exception with the upload error code and emits the result as a
 * DataState.Error carrying no data.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class AddressUploader(val addressRepository: RequestHandler) {
    suspend fun <T> FlowCollector<DataState<T>>.emitUploadFailure(
        exception: Exception
    ) {
        val error = mapException(exception, GalleRexErrorCode.UploadError)
        emit(DataState.Error(error, null))
    }
}
