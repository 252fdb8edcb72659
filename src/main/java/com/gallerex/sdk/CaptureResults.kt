/*
 * Adapts document frame detection to ImageProcessor. process passes this instance, the crop
 * rectangle, the camera image and the sizes to detectFrame, and returns its result. The instance
 * carries an enabled flag, a frame budget and a frame counter. The result type reports
 * recognizerState as its StateSource state and defaults to Loading.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureResults(
    val enabled: Boolean, val maxFrames: Int
) : ImageProcessor<CaptureResults.DocumentImageAnalyzingResult> {
    val paused = false
    var frameCount = 0

    override suspend fun process(
        targetRect: Rect,
        guidanceRect: Size,
        previewViewSize: Size,
        inputImage: InputImage
    ): DocumentImageAnalyzingResult {
        return withContext(Dispatchers.Unconfined) {
            detectFrame(
                this@CaptureResults, targetRect, inputImage, previewViewSize, guidanceRect
            )
        }
    }

    companion object {
        /**
         * The comparison is strictly greater: with maxFrames 5, a frameCount of 5 is still within
         * the limit and 6 reaches it.
         */
        internal fun hasReachedFrameLimit(captureResults: CaptureResults) =
            captureResults.frameCount > captureResults.maxFrames
    }

    internal data class DocumentImageAnalyzingResult(
        val targetRect: Rect = Rect(),
        val resultRectList: List<Rect> = emptyList(),
        val recognizerState: StateSource.State = StateSource.State.Loading,
        val bitmap: Bitmap? = null
    ) : StateSource {
        override val state: StateSource.State
            get() = recognizerState

    }
}
