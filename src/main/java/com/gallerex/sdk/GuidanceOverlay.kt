/*
 * Turns one camera frame and a detected face box into a selfie analysis result for the guidance
 * overlay. process runs face-part detection through DetectFacesTask, passing itself as the
 * processor. It then maps success, or a known failure, to a SelfieVideoAnalyzingResult whose state
 * exposes the recognizer state.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GuidanceOverlay : ImageProcessor<GuidanceOverlay.SelfieVideoAnalyzingResult> {

    val analyzer = FaceImageAnalyzer(FaceImageAnalyzer.FaceCropMode.FULL)

    override suspend fun process(
        face: Rect,
        src: Size,
        target: Size,
        imageSource: InputImage,
    ): GuidanceOverlay.SelfieVideoAnalyzingResult {
        // Unconfined starts the work in the caller's thread. Any exception thrown inside
        // runCatching becomes a result state instead of propagating.
        return withContext(Dispatchers.Unconfined) {

            runCatching {
                val selfie =
                    DetectFacesTask(this@GuidanceOverlay, imageSource, src, target, face).detect()

                // An empty face-part list is treated as a failure, so it is reported as NoAnalysis
                // rather than as a success with no parts.
                if (selfie.facePartsList.isEmpty()) {
                    throw EmptySelfieException()
                } else
                {
                    selfie
                }
            }.fold(
                {
                    GuidanceOverlay.SelfieVideoAnalyzingResult(
                        targetRect = face,
                        facePartsList = it.facePartsList,
                        recognizerState = StateSource.State.NoErrorOccurred,
                        bitmap = it.bitmap
                    )
                },

                {
                    // Blur and empty results keep the face rect, but any other error falls back to
                    // a default empty Rect with NoAnalysis.
                    when (it) {
                        is BlurException -> GuidanceOverlay.SelfieVideoAnalyzingResult(face, recognizerState = StateSource.State.BlurException)
                        is EmptySelfieException -> GuidanceOverlay.SelfieVideoAnalyzingResult(face, recognizerState = StateSource.State.NoAnalysis)
                        else -> GuidanceOverlay.SelfieVideoAnalyzingResult(recognizerState = StateSource.State.NoAnalysis)
                    }
                }
            )

        }
    }

    internal data class SelfieVideoAnalyzingResult(
        val targetRect: Rect = Rect(),
        internal val facePartsList: List<FaceImageAnalyzer.FacePart> = emptyList(),
        val isMlAssistantAvailable: Boolean = false,
        val recognizerState: StateSource.State = StateSource.State.Loading,
        val currentChallenge: GuidanceStep? = null,
        val hasNextChallenge: Boolean = false,
        val bitmap: Bitmap? = null
    ) : StateSource {
        /**
         * Exposes recognizerState through the StateSource interface so callers can read the state
         * generically.
         */
        override val state: StateSource.State
            get() = recognizerState
    }
}
