/*
 * Runs ML Kit face detection on one frame and suspends until the detector's task settles. The
 * detected faces go with the image, preview and oval geometry to analyzeFaces, whose result
 * resumes the coroutine. Failure, cancellation or any exception while analysing resumes with an
 * empty face list and the Cancelled state.
 */
package com.gallerex.sdk

import com.gallerex.sdk.FaceImageAnalyzer.Companion.analyzeFaces
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The detector is read from faceAnalyzer, so this function and analyzeFaces work on the same
 * analyzer.
 */
internal suspend fun detectFaces(
    faceAnalyzer: FaceImageAnalyzer,
    inputImage: InputImage,
    imageSize: Size,
    previewSize: Size,
    faceOvalRect: Rect,
    isFlatDisplayMode: Boolean
): FaceImageAnalyzer.FaceImageAnalyzingResult = suspendCancellableCoroutine { cont ->
    faceAnalyzer.faceDetector.process(inputImage).addOnFailureListener {
        cont.resumeIfActive(
            FaceImageAnalyzer.FaceImageAnalyzingResult(
                emptyList(),
                StateSource.State.Cancelled
            )
        )
    }.addOnCanceledListener {
        cont.resumeIfActive(
            FaceImageAnalyzer.FaceImageAnalyzingResult(
                emptyList(),
                StateSource.State.Cancelled
            )
        )
    }.addOnCompleteListener {
        // The complete listener also runs for failed or cancelled tasks; reading result then
        // throws, and the catch gives the same Cancelled result.
        try {
            val faces = it.result
            val analyzingResult = faceAnalyzer.analyzeFaces(
                faces,
                imageSize,
                previewSize,
                faceOvalRect,
                isFlatDisplayMode
            )
            cont.resumeIfActive(analyzingResult)
        } catch (e: Exception) {
            cont.resumeIfActive(
                FaceImageAnalyzer.FaceImageAnalyzingResult(
                    emptyList(),
                    StateSource.State.Cancelled
                )
            )
        }
    }
}
