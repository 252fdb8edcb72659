/*
 * An ImageProcessor that ignores the rect, sizes and image, and returns the result it was built
 * with on every call.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.common.InputImage

class FixedResult<T : StateSource>(private val emptyResult: T) : ImageProcessor<T> {
    override suspend fun process(
        rect: Rect,
        size: Size,
        targetSize: Size,
        image: InputImage,
    ): T = emptyResult
}
