package com.gallerex.sdk

import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit
import kotlinx.coroutines.coroutineScope

internal suspend fun runImageRecognition(
    frontCameraViewModel: OfflineViewModel,
    bitmap: Bitmap,
) {
    // One analyzer is shared by both passes below, so its attempt count carries over from the
    // original image to the blurred one.
    val faceSelfieAnalyzer =
        SdkNotConfiguredException(0, true)

    // first attempt with the original image
    val recognitionResult = coroutineScope { splitScreen(bitmap, faceSelfieAnalyzer) }

    // A terminal result on the original image is reported as is, and the blur pass is skipped.
    if (StateSource.State2.isTerminal(recognitionResult.imageRecognizerState)) {
        frontCameraViewModel.withResult(recognitionResult)
        return
    }

    // try to blur source image
    val blurryImage =
        try {
            // Toolkit.blur rejects bitmaps in unsupported configurations with
            // IllegalArgumentException, which the catch handles.
            Toolkit.blur(bitmap, 4)
        } catch (ex: IllegalArgumentException) {
            // retry with a mutable ARGB_8888 copy
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            Toolkit.blur(mutableBitmap, 4)
        }

    val blurryResult = coroutineScope { splitScreen(blurryImage, faceSelfieAnalyzer) }

    // The blurred result itself is never reported. A terminal blurred outcome reports Skipped, and
    // otherwise the original non-terminal result is used.
    if (StateSource.State2.isTerminal(blurryResult.imageRecognizerState)) {
        frontCameraViewModel.withResult(
            SelfiePhotoAnalyzingResult(
                imageRecognizerState = StateSource.State2.Skipped
            )
        )
    } else {
        recognitionResult.apply(frontCameraViewModel::withResult)
    }
}
