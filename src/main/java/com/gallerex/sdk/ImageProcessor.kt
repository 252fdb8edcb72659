/*
 * A suspending contract that maps one camera frame and its crop geometry to T, or to null.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage

interface ImageProcessor<T : StateSource> {
	suspend fun process(cropRect: Rect, previewSize: Size, imageSize: Size, mediaImage: InputImage): T?
}
