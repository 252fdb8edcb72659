/*
 * Wraps a document image upload in a Flow and keeps a per-capture failure count in
 * serviceDataRepository. handleUploadError raises that count only for Processing errors, and
 * shouldRetry compares it with maxRetries, so the count carries over between uploads of the same
 * DocumentKey.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class DocumentUploadRetrier(
    val documentsRepository: RemoteSource,
    val serviceDataRepository: CameraCaptureListener,
    private val maxRetries: Int
) {
    fun shouldRetry(capture: DocumentKey, forceUpload: Boolean?): Boolean {
        // A null forceUpload counts as false. With maxRetries 3, a stored count of 3 gives true
        // and a count of 2 gives false. A maxRetries of 0 gives true whatever the count.
        return forceUpload == true || serviceDataRepository.getPositionFor(capture) >= maxRetries || maxRetries == 0
    }

    /**
     * Uploads one image; emits Loading, then Success with the document id or the mapped error.
     */
    fun uploadMedia(
        documentKey: DocumentKey,
        requestMetadata: RequestMetadata,
        bitmap: Bitmap,
        isRetry: Boolean?,
        forceRetry: Boolean?
    ): Flow<DataState<String>> =
        flow(ScanResultFlowCollector(this, documentKey, requestMetadata, bitmap, isRetry, forceRetry))

    suspend fun handleUploadError(
        flowCollector: FlowCollector<DataState<String>>,
        capture: DocumentKey,
        error: Exception
    ) {
        // UploadError is passed as the code for mapException to use for this failure.
        val mappedError = mapException(error, GalleRexErrorCode.UploadError)
        // Processing errors count towards the retry limit for this capture
        if (mappedError is BaseError.DisplayableError.Processing) {
            // Reads and writes the count in two separate calls, so it is not atomic if two uploads
            // of the same capture fail at once.
            serviceDataRepository.setPositionFor(
                capture,
                serviceDataRepository.getPositionFor(capture) + 1
            )
        }
        // Emitted for every failure, with null data, whether or not the count was raised.
        flowCollector.emit(DataState.Error<String>(mappedError, null))
    }
}
