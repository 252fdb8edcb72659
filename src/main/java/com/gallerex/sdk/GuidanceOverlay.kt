package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuidanceOverlay : FrameAnalysis<GuidanceOverlay.SelfieVideoAnalyzingResult> {

    private val analyzer = FaceImageAnalyzer(FaceImageAnalyzer.FaceCropMode.FULL)

    override suspend fun process(
        face: Rect,
        src: Size,
        target: Size,
        imageSource: InputImage,
    ): SelfieVideoAnalyzingResult {
        // Unconfined runs the analysis on the caller's thread until its first suspension.
        return withContext(Dispatchers.Unconfined) {

            runCatching {
                val selfie =
                    analyzer.analyze(
                        imageSource,
                        src,
                        target,
                        face
                    )

                // A non-null selfie with no parts becomes EmptySelfieException so it maps to
                // NoAnalysis below; a null selfie still succeeds, with empty parts and no bitmap.
                if (selfie != null && selfie.partsList.isEmpty()) {
                    throw EmptySelfieException()
                } else
                {
                    selfie
                }
            }.fold(
                {
                    SelfieVideoAnalyzingResult(
                        targetRect = face,
                        facePartsList = it?.partsList.orEmpty(),
                        recognizerState = ImageAnalyzingResult.RecognizerState.NoErrorOccurred,
                        bitmap = it?.bitmap
                    )
                },

                {
                    // Blur and empty results keep the face rect; any other failure gives an empty
                    // Rect with NoAnalysis.
                    when (it) {
                        is BlurException -> SelfieVideoAnalyzingResult(face, recognizerState = ImageAnalyzingResult.RecognizerState.BlurException)
                        is EmptySelfieException -> SelfieVideoAnalyzingResult(face, recognizerState = ImageAnalyzingResult.RecognizerState.NoAnalysis)
                        else -> SelfieVideoAnalyzingResult(recognizerState = ImageAnalyzingResult.RecognizerState.NoAnalysis)
                    }
                }
            )

        }
    }

    /**
     * Defaults are an empty rect and parts list, state Loading, and no challenge or bitmap.
     */
    data class SelfieVideoAnalyzingResult(
        val targetRect: Rect = Rect(),
        val facePartsList: List<FaceImageAnalyzer.FacePart> = emptyList(),
        val isMlAssistantAvailable: Boolean = false,
        override val recognizerState: ImageAnalyzingResult.RecognizerState = ImageAnalyzingResult.RecognizerState.Loading,
        val currentChallenge: GuidanceStep? = null,
        val hasNextChallenge: Boolean = false,
        val bitmap: Bitmap? = null
    ) : ImageAnalyzingResult
}
