/*
 * Scans the bitmap and sends the result to the overlay. If the first scan's state is not isOther,
 * the bitmap is blurred with radius 4 and scanned again. That second state decides the overlay:
 * Skipped, or else the first result.
 */
package com.gallerex.sdk

import com.gallerex.sdk.StateSource.State.Companion.isOther
import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit
import kotlinx.coroutines.coroutineScope

internal suspend fun ScanPipeline.enhanceBitmap(
    bitmap: Bitmap
) {
    val params = ScanPipeline.loadSupportedScheme(this)

    // A null scan result becomes a default DocumentImageAnalyzingResult, so the state check always
    // has a value.
    val firstPass = ScanCoroutine(bitmap, params).scan() ?: CaptureResults.DocumentImageAnalyzingResult()

    if(firstPass.recognizerState.isOther()) {
        updateOverlay(firstPass)
    } else {
        val blurrer = AppComponent.documentStageUseCases().blurBitmap
        val toolkit = Toolkit
        // Fall back to an ARGB_8888 copy when the bitmap's config is rejected
        val enhancedBitmap = try {
            toolkit.blur(bitmap, 4)
        } catch (e: IllegalArgumentException) {
            toolkit.blur(bitmap.copy(Bitmap.Config.ARGB_8888, true), 4)
        }

        val secondPass = ScanCoroutine(enhancedBitmap, params).scan() ?: CaptureResults.DocumentImageAnalyzingResult()

        if(secondPass.recognizerState.isOther()) {
            updateOverlay(CaptureResults.DocumentImageAnalyzingResult(recognizerState = StateSource.State.Skipped))
        } else {
            updateOverlay(firstPass)
        }
    }
}
