/*
 * Per-frame selfie analyzer. Each process call runs face detection on the camera image through a
 * FaceImageAnalyzer in SIMPLE crop mode. It wraps the face parts, target rect, resulting state and
 * the image's bitmap in a SelfiePhotoAnalyzingResult. A counter kept on the instance carries
 * across calls, so the outcome for a frame depends on the frames the same instance saw before it.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceSelfieAnalyzer(private val maxAttempts: Int, private val useFastMode: Boolean) : ImageProcessor<FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult> {
    /**
     * Counts consecutive Success frames; reaching the limit does not reset it, so every later
     * Success frame also reports Failure until a non-Success frame sets it back to 0.
     */
    private var attemptCount = 0
    private val faceDetector = FaceImageAnalyzer(FaceImageAnalyzer.FaceCropMode.SIMPLE)

    /**
     * Strict comparison: with maxAttempts 3, the fourth good frame in a row reaches the limit.
     */
    private fun isAttemptLimitReached(): Boolean {
        return attemptCount > maxAttempts
    }

    /**
     * Defaults describe a frame not yet analyzed: empty rect, no face parts, Loading state and no
     * bitmap.
     */
    internal data class SelfiePhotoAnalyzingResult(
        val targetRect: Rect = Rect(),
        internal val facePartsList: List<FaceImageAnalyzer.FacePart> = emptyList(),
        val recognizerState: StateSource.State = StateSource.State.Loading,
        val bitmap: Bitmap? = null,
    ) : StateSource {
        override val state: StateSource.State
            get() = recognizerState
    }

    override suspend fun process(
        targetRect: Rect,
        previewSize: Size,
        viewSize: Size,
        image: InputImage,
    ): FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult {
        // Unconfined starts the block in the caller's thread rather than switching to another
        // dispatcher.
        return withContext(Dispatchers.Unconfined) {
            val result = detectFaces(faceDetector, image, previewSize, viewSize, targetRect, useFastMode)
            // Only an unbroken run of good frames counts; past the limit the frame reports Failure, the capture signal.
            if (result.imageRecognizerState == StateSource.State.Success) attemptCount++ else attemptCount = 0
            SelfiePhotoAnalyzingResult(targetRect, result.facePartList,
                if (isAttemptLimitReached()) StateSource.State.Failure else result.imageRecognizerState, image.bitmapInternal)
        }
    }
}
