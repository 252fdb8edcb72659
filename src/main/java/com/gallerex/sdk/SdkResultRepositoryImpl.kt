/*
 * Keeps one session's result in memory: bitmaps, country, capture values, an error, a cancel flag
 * and a set of stage results, each written by a setter and read back by a getter. getResult folds
 * the error, cancel flag and stage results into one Result, so the order of setError, clearAll,
 * clearResults and addResult calls decides the outcome.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result

internal class SdkResultRepositoryImpl : SdkResultRepository {
    private var canceled = false
    private var error: Result.Error? = null
    private var mainBitmap: Bitmap? = null
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    private var documentResult: SelfieVideoResult? = null
    private var overlayBitmap: Bitmap? = null
    private var thumbnailBitmap: Bitmap? = null
    private var croppedBitmap: Bitmap? = null
    private var previewBitmap: Bitmap? = null
    /**
     * Written by both setStateAndThumbnails and setPreviewState, so the later call wins.
     */
    private var state = 0
    private var country: Country? = null
    /**
     * mutableSetOf keeps insertion order, which the toSet copy in getResult preserves.
     */
    private val results = mutableSetOf<Result.StageResult>()
    private var frontCaptureMethod = ""
    private var backCaptureMethod = ""
    private var ipAddress = ""

    /**
     * Empties only the stage results; error, cancel flag and bitmaps stay.
     */
    override fun clearSessionId() {
        results.clear()
    }

    /**
     * Only sets the cancel flag; stored data stays, and getResult reports Canceled unless an error
     * is set.
     */
    override fun clearAll() {
        canceled = true
    }

    /**
     * Resets the cancel flag and error but leaves stage results, so getResult falls back to them.
     */
    override fun clearResults() {
        canceled = false
        error = null
    }

    override fun setStateAndThumbnails(state: Int, overlay: Bitmap?, thumbnail: Bitmap?) {
        this.state = state
        this.overlayBitmap = overlay
        this.thumbnailBitmap = thumbnail
    }

    override fun setPreviewState(state: Int, cropped: Bitmap?, preview: Bitmap?) {
        this.croppedBitmap = cropped
        this.previewBitmap = preview
        this.state = state
    }

    override fun setCountry(country: Country) {
        this.country = country
    }

    override fun setError(error: Result.Error) {
        this.error = error
    }

    override fun setDocumentResult(result: SelfieVideoResult) {
        this.documentResult = result
    }

    override fun setMainBitmap(bitmap: Bitmap) {
        this.mainBitmap = bitmap
    }

    override fun setFrontBitmap(bitmap: Bitmap) {
        this.frontBitmap = bitmap
    }

    override fun setBackBitmap(bitmap: Bitmap) {
        this.backBitmap = bitmap
    }

    override fun setFrontCaptureMethod(captureMethod: String) {
        this.frontCaptureMethod = captureMethod
    }

    override fun setBackCaptureMethod(captureMethod: String) {
        this.backCaptureMethod = captureMethod
    }

    override fun setIpAddress(ipAddress: String) {
        this.ipAddress = ipAddress
    }

    /**
     * Removing first replaces an equal entry with the new instance and moves it to the end of the
     * iteration order.
     */
    override fun addResult(stageResult: Result.StageResult) {
        results.remove(stageResult)
        results.add(stageResult)
    }

    override fun getMainBitmap(): Bitmap? {
        return mainBitmap
    }

    override fun getFrontBitmap(): Bitmap? {
        return frontBitmap
    }

    override fun getBackBitmap(): Bitmap? {
        return backBitmap
    }

    override fun getOverlayBitmap(): Bitmap? {
        return overlayBitmap
    }

    /**
     * Returns the value last passed to setBackCaptureMethod, while getStageId returns the one from
     * setFrontCaptureMethod; both start as empty strings, not null.
     */
    override fun getSessionId(): String? {
        return backCaptureMethod
    }

    override fun getPreviewBitmap(): Bitmap? {
        return previewBitmap
    }

    override fun getStageId(): String? {
        return frontCaptureMethod
    }

    /**
     * Example: after setPreviewState(2, ...) this is true and getRetryCount gives 2; after
     * setStateAndThumbnails(0, ...) it is false and 0.
     */
    override fun isUploadComplete(): Boolean {
        return state != 0
    }

    override fun getRetryCount(): Int {
        return state
    }

    /**
     * Returns the value from setIpAddress, empty until set.
     */
    override fun getDocumentId(): String {
        return ipAddress
    }

    override fun getSelfieVideoResult(): SelfieVideoResult? {
        return documentResult
    }

    override fun getCountry(): Country? {
        return country
    }

    override fun getCapturedBitmap(): Bitmap? {
        return croppedBitmap
    }

    override fun getThumbnailBitmap(): Bitmap? {
        return thumbnailBitmap
    }

    /**
     * Precedence: a stored error, then cancel, then any stage results as a copied Success, else
     * NoResult. Example: canceled with two results still gives Canceled.
     */
    override fun getResult(): Result {
        return error ?: when {
            canceled -> Result.Canceled
            results.isNotEmpty() -> Result.Success(results.toSet())
            results.isEmpty() -> Result.Error(GalleRexErrorCode.NoResult, "No result")
            else -> Result.Error(GalleRexErrorCode.Unknown, "Unexpected error")
        }
    }
}
