/*
 * Runs one face-detection pass through keypairType and tracks consecutive Success results on the
 * analyzer's attemptCount. Once isAttemptLimitReached reports true, the state is replaced, and
 * everything is packed with the crop rectangle and bitmap into a SelfiePhotoAnalyzingResult.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runRecognitionTask(
    faceSelfieAnalyzer: SdkNotConfiguredException, inputImage: InputImage,
    previewSize: Size,
    analysisSize: Size,
    cropRect: Rect,
): SelfiePhotoAnalyzingResult {
    val faceDetector = faceSelfieAnalyzer.faceDetector
    val isGalleryAnalyzer = faceSelfieAnalyzer.isGalleryAnalyzer
    // Unconfined runs keypairType on the calling thread until its first suspension.
    val result = withContext(Dispatchers.Unconfined) {
        keypairType(faceDetector, inputImage, previewSize, analysisSize, cropRect, isGalleryAnalyzer)
    }

    // Each Success adds 1 and any other state resets the count to 0. For example, Success,
    // Success, Failure leaves 0.
    var faceRecognizerResult = when {
        result.imageRecognizerState == StateSource.State2.Success -> {
            faceSelfieAnalyzer.attemptCount++
            result
        }

        else -> {
            faceSelfieAnalyzer.attemptCount = 0
            result
        }
    }
    // Face parts are kept and only the state is overwritten with AttemptLimitReached.
    if (faceSelfieAnalyzer.isAttemptLimitReached()) {
        faceRecognizerResult = faceRecognizerResult.copy(
            imageRecognizerState = StateSource.State2.AttemptLimitReached
        )
    }
    return SelfiePhotoAnalyzingResult(
        cropRect,
        faceRecognizerResult.facePartList,
        faceRecognizerResult.imageRecognizerState,
        inputImage.bitmapInternal
    )
}
