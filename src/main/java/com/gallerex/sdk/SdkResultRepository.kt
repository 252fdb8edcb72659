package com.gallerex.sdk

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result

/**
 * Store for session, stage and document ids, captured bitmaps and results.
 */
interface SdkResultRepository {
    // Basic getters and setters
    fun setSessionId(sessionId: String)
    fun setSelfieFrontBitmap(bitmap: Bitmap)
    fun getSelfieBitmap(): Bitmap?
    fun getResult(): Result?
    fun setDocumentId(documentId: String)
    /**
     * Country accepts null, unlike the other setters.
     */
    fun setCountry(country: Country?)
    fun getCapturedBitmap(): Bitmap?
    fun setSelfieBackBitmap(bitmap: Bitmap)

    fun getDocumentFrontBitmap(): Bitmap?
    fun getCountry(): Country?
    fun setCapturedBitmap(bitmap: Bitmap)
    fun setError(error: Result.Error)
    fun getDocumentId(): String?
    fun getDocumentBackBitmap(): Bitmap?
    fun setSelfieVideoResult(result: SelfieVideoResult)
    fun getSelfieFrontBitmap(): Bitmap?
    fun setStageId(stageId: String)
    fun getStageId(): String?
    fun getSelfieVideoResult(): SelfieVideoResult?
    fun getSessionId(): String?

    fun saveBitmaps(saveIndex: Int, front: Bitmap, back: Bitmap)
    /**
     * Unlike saveBitmaps, the back page may be null here.
     */
    fun saveDocumentBitmaps(pageIndex: Int, front: Bitmap, back: Bitmap?)
    /**
     * Only stage results go here; errors are recorded through setError.
     */
    fun setResult(actualResult: Result.StageResult)
    fun getFaceBitmap(): Bitmap?
    fun getSelfieBackBitmap(): Bitmap?

    fun clearResults()
    fun clearAll()
    fun clearSessionId()
    fun getRetryCount(): Int
    fun isUploadComplete(): Boolean
}
