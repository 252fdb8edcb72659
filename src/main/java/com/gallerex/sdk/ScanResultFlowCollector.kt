/*
 * Flow body for uploading one scanned image. It emits Loading, uploads the bitmap as base64 JPEG
 * through the retrier's documents repository, resets the stored position for the key to 0, then
 * emits Success with BaseViewModel.lastRoute. Any exception is reported and handed to the retrier
 * together with the same collector.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

internal class ScanResultFlowCollector(
    private val uploadRetrier: DocumentUploadRetrier,
    private val documentKey: DocumentKey,
    private val requestMetadata: RequestMetadata,
    private val bitmap: Bitmap,
    private val isRetry: Boolean?,
    private val forceRetry: Boolean?
) : suspend (FlowCollector<DataState<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataState<String>>) {
        collector.emit(DataState.Loading(null))
        try {
            // A null isRetry counts as false. Example: a front side at position 0 gives false, so
            // true is passed to uploadDocument, while a back side without retry gives true, so
            // false is passed.
            val isSingleSided = !(isRetry ?: false) &&
                    (documentKey.side == CameraFacing.BACK ||
                            uploadRetrier.serviceDataRepository.getPositionFor(documentKey) != 0)
            val shouldRetry = uploadRetrier.shouldRetry(documentKey, forceRetry)
            uploadRetrier.documentsRepository.uploadDocument(
                DocumentModel(documentKey, bitmap.toBase64Jpeg()),
                requestMetadata,
                !isSingleSided,
                shouldRetry
            )
            uploadRetrier.serviceDataRepository.setPositionFor(documentKey, 0)
            collector.emit(DataState.Success(BaseViewModel.lastRoute))
        } catch (e: Exception) {
            reportException(e)
            uploadRetrier.handleUploadError(collector, documentKey, e)
        }
    }

}
