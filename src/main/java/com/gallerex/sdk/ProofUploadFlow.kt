/*
 * Uploads the front and back images through selfieVideoRepository, emitting Loading first, then
 * Success, or on any exception reports it and emits an upload error.
 */
package com.gallerex.sdk

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UploadErrorEmitter.ProofUploadFlow(
    flow: FlowCollector<DataState<Unit>>, imageFrontUri: Uri, imageBackUri: Uri
) {
    flow.emit(DataState.Loading(null))
    try {
        selfieVideoRepository.transferFile(imageFrontUri, imageBackUri)
        flow.emit(DataState.Success(Unit))
    } catch (e: Exception) {
        reportException(e)
        emitUploadError(flow, e)
    }
}
