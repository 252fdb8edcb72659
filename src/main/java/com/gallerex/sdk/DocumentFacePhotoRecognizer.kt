/*
 * Classifies ML Kit face detections against the on-screen preview rectangle. Each face's bounding
 * box is scaled from image to display coordinates, and only the first face decides the result. No
 * faces gives AlternateRoute with an empty Rect. A first face that is not fully inside previewRect
 * gives DefaultRoute. Otherwise the result is Success.
 */
package com.gallerex.sdk

import com.gallerex.sdk.ImageGeometryUtils.scaleRect
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.face.Face

internal object DocumentFacePhotoRecognizer :
    AbstractResult<DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult>() {

    /**
     * The detector is created on first access by calling FaceDetectorProvider.
     */
    val faceDetector by lazy(FaceDetectorProvider)

    data class DocumentFacePhotoRecognizerResult(
        val resultRect: Rect,
        val imageRecognizerState: StateSource.State
    ) : ImageRecognizerStateHolder(imageRecognizerState)

    fun recognizeFaces(
        faces: List<Face>,
        imageSize: Size,
        displaySize: Size,
        previewRect: Rect
    ): DocumentFacePhotoRecognizerResult {
        val rects = faces.map {
            it.boundingBox.scaleRect(imageSize, displaySize, false)
        }
        return when {
            faces.isEmpty() -> DocumentFacePhotoRecognizerResult(
                resultRect = Rect(),
                imageRecognizerState = NavigationRoute.AlternateRoute
            )
            // Rect.contains needs the whole face box inside previewRect, so a box that crosses the
            // preview's edge counts as outside.
            !previewRect.contains(rects.first()) -> DocumentFacePhotoRecognizerResult(
                resultRect = rects.first(),
                imageRecognizerState = NavigationRoute.DefaultRoute
            )
            else -> DocumentFacePhotoRecognizerResult(
                resultRect = rects.first(),
                imageRecognizerState = StateSource.State.Success
            )
        }
    }
}
