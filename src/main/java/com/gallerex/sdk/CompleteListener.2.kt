package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.DetectionRunner.DetectionResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.CancellableContinuation

class CompleteListener( private val previewSize: Size,
                        private val targetSize: Size,
                        private val cropBounds: Rect, private val continuation: CancellableContinuation<DetectionResult>) :
    OnCompleteListener<List<Face>> {
    override fun onComplete(it: Task<List<Face>>) {
        try {
            // result throws when the task failed or was cancelled, because this listener runs on
            // every completion. The catch below maps that to Cancelled.
            val faces: List<Face> = it.result
            // An exception thrown by recognizeFaces also reaches the catch and reports Cancelled,
            // not a partial result.
            val faceRecognitionResult = DetectionRunner.recognizeFaces(
                faces = faces,
                previewSize = previewSize,
                targetSize = targetSize,
                cropBounds = cropBounds
            )
            continuation.resumeIfActive(
                faceRecognitionResult
            )
        } catch (e: Exception) {
            continuation.resumeIfActive(
                DetectionResult(
                    faceBounds = Rect(),
                    recognizerState = ImageAnalyzingResult.RecognizerState.Cancelled
                )
            )
        }
    }
}
