/*
 * Geometry helpers that size and place crop rectangles for camera frames. The screen size is
 * computed once from the window metrics. Image sizes are turned to their displayed orientation by
 * rotation. cropRectFor ties these together: it rotates the ImageProxy crop size, asks CameraUtils
 * for a rect for the capture type, then scales that rect into preview view coordinates without
 * mirroring.
 */
package com.gallerex.sdk

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import kotlin.math.abs

internal object ImageGeometryUtils {
    // Usable screen size; on API 30+ the navigation bar and display cutout insets are excluded.
    val screenSize: Size =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = (SdkInitializer.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
            val windowInsets =
                windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout(),
                )
            // Opposite insets are summed; for example, a 2400-pixel-high window with an 80 top
            // cutout and a 120 bottom bar gives a height of 2200.
            val insetsWidth = windowInsets.right + windowInsets.left
            val insetsHeight = windowInsets.top + windowInsets.bottom
            Size(windowMetrics.bounds.width() - insetsWidth, windowMetrics.bounds.height() - insetsHeight)
        } else {
            val displayMetrics = DisplayMetrics()
            (SdkInitializer.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

    fun cropRectFor(
        imageProxy: ImageProxy,
        previewViewSize: Size,
        captureType: CaptureType?,
    ): Rect {
        if (captureType == null) {
            // With no capture type the whole frame is returned, in unrotated image pixels.
            return Rect(0, 0, imageProxy.width, imageProxy.height)
        }
        // Rotating first puts the crop size in display orientation; a 640x480 crop at 90 degrees
        // becomes 480x640.
        val cropRectSize = Size(imageProxy.cropRect.width(), imageProxy.cropRect.height()).rotateSize(imageProxy.imageInfo.rotationDegrees)
        return CameraUtils.calculateCropRect(cropRectSize, captureType, false).scaleRect(previewViewSize, cropRectSize, false)
    }

    /**
     * Rotates the corner point (width, height) about the origin and takes absolute values; at 90
     * degrees it maps to (-height, width), so the size swaps, while 0 and 180 keep it.
     */
    fun Size.rotateSize(rotation: Int): Size {
        val sourceRect = floatArrayOf(0f, 0f, width.toFloat(), height.toFloat())
        val matrix = Matrix()
        matrix.setRotate(rotation.toFloat())
        matrix.mapPoints(sourceRect)
        return Size(abs(sourceRect[2]).toInt(), abs(sourceRect[3]).toInt())
    }

    // Maps the rect from normalized image coordinates to preview coordinates, optionally mirrored horizontally.
    fun Rect.scaleRect(
        previewViewSize: Size,
        normalizedSize: Size,
        mirrored: Boolean,
    ): Rect {
        // The x and y scales are computed separately; for example, normalized 480x640 to a
        // 1080x1440 preview gives 2.25 on both axes.
        val previewWidthScale = previewViewSize.width.toFloat() / normalizedSize.width
        val previewHeightScale = previewViewSize.height.toFloat() / normalizedSize.height
        val rectCoordinates = floatArrayOf(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        Matrix().apply {
            if (mirrored) {
                // Negating x and then shifting by the preview width maps x to width - x*scale;
                // with width 1080 and scale 2.25, x 100 becomes 855.
                setScale(-previewWidthScale, previewHeightScale)
                postTranslate(previewViewSize.width.toFloat(), 0f)
                mapPoints(rectCoordinates)
            } else {
                setScale(previewWidthScale, previewHeightScale)
                mapPoints(rectCoordinates)
            }
        }

        // The receiver is mutated and returned, so the caller's Rect itself changes; toInt
        // truncates any fraction.
        left = rectCoordinates[0].toInt()
        top = rectCoordinates[1].toInt()
        right = rectCoordinates[2].toInt()
        bottom = rectCoordinates[3].toInt()

        return this
    }

    /**
     * Input image size in display orientation, rotated by the ImageProxy's rotation degrees.
     */
    fun inputImageSize(
        inputImage: InputImage,
        imageProxy: ImageProxy,
    ) = Size(inputImage.width, inputImage.height).rotateSize(imageProxy.imageInfo.rotationDegrees)
}
