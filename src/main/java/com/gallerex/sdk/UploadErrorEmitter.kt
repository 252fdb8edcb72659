/*
 * Converts an upload exception into a DataState.Error through mapException with the UploadError
 * code, then emits it to the given collector.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class UploadErrorEmitter(val selfieVideoRepository: DocumentUploader) {

    suspend fun emitUploadError(collector: FlowCollector<DataState<Unit>>, e: Exception) {
        val error = mapException(e, GalleRexErrorCode.UploadError)

        collector.emit(DataState.Error(error, null))
    }
}
