/*
 * Runs a selfie face check on a bitmap in up to two passes and reports one result to the view
 * model.
 */
package com.gallerex.sdk

import com.gallerex.sdk.StateSource.State.Companion.isOther
import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit
import kotlinx.coroutines.coroutineScope

internal suspend fun runImageRecognition(
    frontCameraViewModel: FrontCameraViewModel,
    bitmap: Bitmap,
) {
    val faceSelfieAnalyzer =
        FaceSelfieAnalyzer(0, true)

    // first attempt with the original image
    val recognitionResult = DetectFromBitmap(bitmap, faceSelfieAnalyzer)() ?: FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult()

    // If the first result's state passes isOther, it is reported as-is and the blurred pass is
    // skipped.
    if (recognitionResult.recognizerState.isOther()) {
        frontCameraViewModel.withResult(recognitionResult)
        return
    }

    // try to blur source image
    val blurryImage =
        try {
            // The blur radius is 4. The RenderScript Toolkit blur rejects unsupported bitmap
            // configs with IllegalArgumentException, so the code retries on an ARGB_8888 copy.
            Toolkit.blur(bitmap, 4)
        } catch (ex: IllegalArgumentException) {
            // retry with a mutable ARGB_8888 copy
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            Toolkit.blur(mutableBitmap, 4)
        }

    val blurryResult = DetectFromBitmap(blurryImage, faceSelfieAnalyzer)() ?: FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult()

    // When the blurred image passes isOther, Skipped is reported instead of either detection
    // result; otherwise the first, unblurred result is reported.
    if (blurryResult.recognizerState.isOther()) {
        frontCameraViewModel.withResult(
            FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult(
                recognizerState = StateSource.State.Skipped
            )
        )
    } else {
        recognitionResult.apply(frontCameraViewModel::withResult)
    }
}
