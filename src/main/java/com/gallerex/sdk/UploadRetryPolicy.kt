package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class UploadRetryPolicy(
  private val selfiePhotoRepository: SuspendTokenFetcher,
  private val serviceDataRepository: CameraCaptureListener,
  private val maxRetries: Int,
) {
  suspend fun emitUploadError(
    collector: FlowCollector<DataState<*>>,
    e: Exception,
  ) {
    val error = ErrorMapper.mapException(e, defaultErrorCode = GalleRexErrorCode.UploadError)
    // Only Processing errors raise the counter that canRetry compares against maxRetries.
    if (error is BaseError.ApiError.Processing) serviceDataRepository.setStatus(serviceDataRepository.getStatus() + 1)
    collector.emit(DataState.Error(error))
  }

  /**
   * True for a custom image, once the counter reaches maxRetries, or whenever maxRetries is 0.
   */
  fun canRetry(isCustomImageSet: Boolean?) =
    (isCustomImageSet == true) || serviceDataRepository.getStatus() >= maxRetries || maxRetries == 0
}
