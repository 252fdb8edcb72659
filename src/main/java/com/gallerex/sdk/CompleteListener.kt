/*
 * Two completion listeners turn finished Play Services tasks into results for suspended
 * coroutines. CompleteListener handles text recognition and FaceCompleteListener handles face
 * detection. Each one passes the task's output, together with the sizes and crop rectangle it was
 * built with, to the matching recognizer's conversion function. It then resumes its continuation
 * with that result. If anything throws, it resumes with an empty result in the Cancelled state
 * instead.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation

internal class CompleteListener(
    private val viewSize: Size,
    private val previewSize: Size,
    private val cropRect: Rect,
    private val continuation: CancellableContinuation<DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult>,
) : OnCompleteListener<Text> {

    override fun onComplete(text: Task<Text>) {
        // Task.getResult throws when the task failed or was cancelled, and OnCompleteListener also
        // fires in those cases. This catch therefore turns those outcomes, as well as any
        // exception thrown by recognize, into an empty Cancelled result.
        try {
            continuation.resumeIfActive(
                DocumentRegularTextRecognizer.recognize(
                    text.result,
                    previewSize,
                    viewSize,
                    cropRect
                )
            )
        } catch (e: Exception) {
            continuation.resumeIfActive(
                DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult(
                    emptyList(), StateSource.State.Cancelled
                )
            )
        }
    }
}

/**
 * Face-detection counterpart of CompleteListener. It converts the detected faces into a
 * DocumentFacePhotoRecognizerResult.
 */
internal class FaceCompleteListener( private val previewSize: Size,
                        private val targetSize: Size,
                        private val cropBounds: Rect, private val continuation: CancellableContinuation<DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult>) :
    OnCompleteListener<List<Face>> {
    override fun onComplete(it: Task<List<Face>>) {
        try {
            val faces: List<Face> = it.result
            val faceRecognitionResult = DocumentFacePhotoRecognizer.recognizeFaces(
                faces = faces,
                imageSize = previewSize,
                displaySize = targetSize,
                previewRect = cropBounds
            )
            continuation.resumeIfActive(
                faceRecognitionResult
            )
        } catch (e: Exception) {
            // An empty Rect (all edges 0) stands for "no face region" in the fallback result.
            continuation.resumeIfActive(
                DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult(
                    resultRect = Rect(),
                    imageRecognizerState = StateSource.State.Cancelled
                )
            )
        }
    }
}
