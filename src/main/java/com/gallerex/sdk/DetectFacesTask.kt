/*
 * Runs one face-detection pass over a camera frame using the analyzer held in the shared overlay
 * state, and wraps the detected face parts and recognizer state as an analyzing result for the
 * guidance overlay.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DetectFacesTask(
    private val state: GuidanceOverlay,
    val mlImage: InputImage,
    val previewSize: Size,
    val targetSize: Size,
    val targetViewFrame: Rect
) {
    suspend fun detect(): GuidanceOverlay.SelfieVideoAnalyzingResult {
        val detectorConfig = state.analyzer
        // Unconfined starts detectFaces on the calling thread, with no dispatcher hop before it
        // runs.
        val faceDetectionTaskResult = withContext(Dispatchers.Unconfined) {
            detectFaces(
                detectorConfig,
                mlImage,
                previewSize,
                targetSize,
                targetViewFrame,
                true
            )
        }

        // The ML assistant flag is reported as available for every result built here.
        return GuidanceOverlay.SelfieVideoAnalyzingResult(
            targetRect = targetViewFrame,
            facePartsList = faceDetectionTaskResult.facePartList,
            isMlAssistantAvailable = true,
            recognizerState = faceDetectionTaskResult.imageRecognizerState
        )
    }
}
