/*
 * Defines the store that capture screens write into and read back from as the flow proceeds:
 * per-side bitmaps and capture methods, the chosen country, errors, the selfie video result, stage
 * results and upload status.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result

/**
 * In-memory store of the flow's captures, settings and results (implemented by SdkResultRepositoryImpl).
 */
interface SdkResultRepository {
    fun clearSessionId()
    fun clearAll()
    fun clearResults()
    /**
     * The overlay and thumbnail are nullable here, while setMainBitmap, setFrontBitmap and
     * setBackBitmap take only non-null bitmaps.
     */
    fun setStateAndThumbnails(state: Int, overlay: Bitmap?, thumbnail: Bitmap?)
    fun setPreviewState(state: Int, cropped: Bitmap?, preview: Bitmap?)
    fun setCountry(country: Country)
    fun setError(error: Result.Error)
    fun setDocumentResult(result: SelfieVideoResult)
    fun setMainBitmap(bitmap: Bitmap)
    fun setFrontBitmap(bitmap: Bitmap)
    fun setBackBitmap(bitmap: Bitmap)
    fun setFrontCaptureMethod(captureMethod: String)
    fun setBackCaptureMethod(captureMethod: String)
    fun setIpAddress(ipAddress: String)
    fun addResult(stageResult: Result.StageResult)
    fun getMainBitmap(): Bitmap?
    fun getFrontBitmap(): Bitmap?
    fun getBackBitmap(): Bitmap?
    fun getOverlayBitmap(): Bitmap?
    fun getSessionId(): String?
    fun getPreviewBitmap(): Bitmap?
    fun getStageId(): String?
    fun isUploadComplete(): Boolean
    fun getRetryCount(): Int
    /**
     * Unlike getSessionId and getStageId, which may return null, getDocumentId is declared
     * non-null.
     */
    fun getDocumentId(): String
    fun getSelfieVideoResult(): SelfieVideoResult?
    fun getCountry(): Country?
    fun getCapturedBitmap(): Bitmap?
    fun getThumbnailBitmap(): Bitmap?
    fun getResult(): Result
}
