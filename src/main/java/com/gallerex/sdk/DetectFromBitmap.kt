/*
 * Wraps a bitmap as an ML Kit InputImage with no rotation applied and hands it to the given
 * processor, with the whole bitmap as the bounds.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage

internal class DetectFromBitmap(
    private val bitmap: Bitmap,
    private val detector: ImageProcessor<FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult>,
) {
    suspend operator fun invoke(): FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult? = run {
        val inputImage = InputImage.fromBitmap(bitmap, 0)
        val bounds = Rect(0, 0, bitmap.width, bitmap.height)
        val size = Size(bitmap.width, bitmap.height)
        // The bitmap size is passed twice, once for each size parameter.
        detector.process(
            bounds,
            size,
            size,
            inputImage
        )
    }
}
