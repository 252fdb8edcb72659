/*
 * Turns upload exceptions into error states and counts processing failures in the listener's
 * status. It also wraps the selfie upload in a flow.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class UploadRetryPolicy(
  val selfiePhotoRepository: SuspendTokenFetcher,
  val serviceDataRepository: CameraCaptureListener,
  private val maxRetries: Int,
) {
  suspend fun emitUploadError(
    collector: FlowCollector<DataState<*>>,
    e: Exception,
  ) {
    val error = mapException(e, GalleRexErrorCode.UploadError)
    // Only processing errors raise the counter that canRetry reads.
    if (error is BaseError.DisplayableError.Processing) serviceDataRepository.setStatus(serviceDataRepository.getStatus() + 1)
    collector.emit(DataState.Error<Nothing>(error))
  }

  /**
   * Returns true when a custom image is set, when the counted failures reach maxRetries, or when
   * maxRetries is 0.
   */
  fun canRetry(isCustomImageSet: Boolean?) =
    (isCustomImageSet == true) || serviceDataRepository.getStatus() >= maxRetries || maxRetries == 0

  /**
   * Uploads the selfie: Loading, then Success with the live-photo id or Error.
   */
  fun pushSelfiePhoto(bitmap: Bitmap, requestMetadata: RequestMetadata): Flow<DataState<String>> = flow {
    TextExtractionFlowBlock(this@UploadRetryPolicy, bitmap, requestMetadata, null).invoke(this)
  }
}
