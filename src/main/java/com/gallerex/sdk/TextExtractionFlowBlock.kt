/*
 * Uploads a bitmap as a base64 JPEG to fetch a token and emits Loading, then Success with that
 * token. On any exception it reports the error and lets the retry policy emit an upload error.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class TextExtractionFlowBlock(
    private val repository: UploadRetryPolicy,
    private val bitmap: Bitmap,
    private val verificationStageDocumentIntegration: RequestMetadata,
    private val previousTokenValid: Boolean?
) {

    suspend fun invoke(
        collector: FlowCollector<DataState<String>>
    ) {
        collector.emit(DataState.Loading(null))
        try {
            val token = repository.selfiePhotoRepository.fetchToken(
                selfiePhotoModel = SelfiePhotoModel(base64encodedData = bitmap.toBase64Jpeg()),
                requestMetadata = verificationStageDocumentIntegration,
                autoCaptured = repository.canRetry(previousTokenValid)
            )
            repository.serviceDataRepository.setStatus(0)
            collector.emit(DataState.Success(data = token))
        } catch (genericException: Exception) {
            reportException(genericException)
            repository.emitUploadError(collector as FlowCollector<DataState<*>>, genericException)
        }
    }
}
