/*
 * Runs one still bitmap through the document image processor as if it were a camera frame,
 * treating the whole bitmap as both the crop and the input.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage

internal class ScanCoroutine(
  private val bitmap: Bitmap,
  private val imageProcessor: ImageProcessor<CaptureResults.DocumentImageAnalyzingResult>
) {
  suspend fun scan(): CaptureResults.DocumentImageAnalyzingResult? {
    // Rotation 0 means the bitmap is taken to be upright already.
    val image = InputImage.fromBitmap(bitmap, 0)
    val crop = Rect(0, 0, bitmap.width, bitmap.height)
    // The same size fills both size arguments: a 1080x1920 bitmap gives crop (0,0,1080,1920) and
    // 1080x1920 twice.
    val inputSize = Size(bitmap.width, bitmap.height)
    return imageProcessor.process(
      crop,
      inputSize,
      inputSize,
      image
    )
  }
}
