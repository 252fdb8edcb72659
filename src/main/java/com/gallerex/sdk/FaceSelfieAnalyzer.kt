package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceSelfieAnalyzer(private val maxAttempts: Int, private val useFastMode: Boolean) : ImageProcessor<FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult> {
    private var attemptCount = 0
    private val faceDetector = FaceImageAnalyzer(FaceImageAnalyzer.FaceCropMode.SIMPLE)

    /**
     * Strict comparison: with maxAttempts 3, calls one to three pass false and the fourth onward
     * pass true.
     */
    private fun isAttemptLimitReached(): Boolean {
        return attemptCount > maxAttempts
    }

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
        // Unconfined starts the block on the caller's thread.
        return withContext(Dispatchers.Unconfined) {
            // Counted before analyzing, so the current call is included in the limit check.
            attemptCount++
            detectFaces(faceDetector, image, previewSize, viewSize, targetRect, isAttemptLimitReached())
                .let { SelfiePhotoAnalyzingResult(targetRect, it.facePartList, it.imageRecognizerState) }
        }
    }
}
