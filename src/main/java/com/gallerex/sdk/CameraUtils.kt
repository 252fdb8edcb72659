/*
 * Turns a camera frame into a bitmap matching the preview's visible area, computes the on-screen
 * capture rectangle for each capture type, tests a bitmap for very dark and very bright pixels,
 * and checks for a suitable camera. cropToPreview decodes the frame, maps its crop rect onto the
 * preview with rotation, trims the left side, then cuts out the rectangle from calculateCropRect.
 * It recycles each intermediate bitmap in a finally block, even if the next step throws.
 * calculateCropRect and isCameraSupported branch on CaptureType ordinals, so both depend on the
 * enum's declaration order.
 */
package com.gallerex.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.util.Size
import android.view.WindowManager
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import kotlinx.coroutines.guava.await
import kotlin.NoWhenBranchMatchedException

object CameraUtils {

    /**
     * Closes the proxy, so callers must not use it afterwards. Returns null if the bytes do not
     * decode, while out-of-range rectangles make createBitmap throw to the caller.
     */
    fun cropToPreview(
        proxy: ImageProxy,
        previewView: PreviewView,
        cameraViewMode: CaptureType,
        isLiveness: Boolean
    ): Bitmap? {
        // Read before use closes the proxy.
        val cropRect: Rect = proxy.cropRect
        val rotationDegrees: Int = proxy.imageInfo.rotationDegrees
        val imageBytes = proxy.use {
            val bb = it.planes[0].buffer
            val bytes = ByteArray(bb.capacity())
            bb.get(bytes)
            bytes
        }
        // Null for bytes BitmapFactory cannot decode, which makes the whole function return null.
        val bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, null)

        return bmp?.let { bitmap ->
            val matrix = Matrix()

            // A float array of the source vertices (crop rect) in clockwise order.
            val source = floatArrayOf(
                cropRect.left.toFloat(),
                cropRect.top.toFloat(),
                cropRect.right.toFloat(),
                cropRect.top.toFloat(),
                cropRect.right.toFloat(),
                cropRect.bottom.toFloat(),
                cropRect.left.toFloat(),
                cropRect.bottom.toFloat()
            )

            // A float array of the destination vertices in clockwise order.
            val destination = floatArrayOf(
                0f,
                0f,
                previewView.width.toFloat(),
                0f,
                previewView.width.toFloat(),
                previewView.height.toFloat(),
                0f,
                previewView.height.toFloat()
            )

            // Apply rotation of 90°, 180°, 270° to the destination array, so that the source ends up in
            // a different position in the destination array.
            // This effectively rotates the rectangle clockwise.
            val n = (rotationDegrees / 90 * 2)
            // The copy keeps the unshifted values while destination is overwritten. n is 2 per
            // 90°, so at 90° destination[0..1] becomes (width, 0) and the crop's top-left lands on
            // the view's top-right.
            val clone = destination.clone()
            for (i in destination.indices) {
                destination[i] = clone[(i + n) % 8]
            }

            // Four point pairs let one matrix scale, move and rotate the crop rect onto the view's
            // corners.
            matrix.setPolyToPoly(source, 0, destination, 0, 4)

            // Filtering smooths the scaled pixels; the decoded bitmap is recycled whether or not
            // this succeeds.
            val croppedOrientedBitmap = try {
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            } finally {
                bitmap.recycle()
            }

            // convert from full image to the cameraView pov --> zoom crop!
            croppedOrientedBitmap?.let { croppedBitmap ->
                val zoomedBitmap = try {
                    // Keeps columns from borderLeft to the right edge: a 1200-wide bitmap and a
                    // 1080-wide view give borderLeft 60 and width 1140. A bitmap narrower than the
                    // view gives a negative x, and createBitmap throws.
                    val borderLeft =
                        croppedBitmap.width / 2 - previewView.width / 2    // zoom
                    Bitmap.createBitmap(
                        croppedBitmap,
                        borderLeft,
                        0,
                        croppedBitmap.width - borderLeft,
                        croppedBitmap.height
                    )
                } finally {
                    croppedBitmap.recycle()
                }

                // convert from infinite degree screen to limited degree screen!!!
                zoomedBitmap?.let { croppedAccordingToDevice ->
                    val screenSize = Size(previewView.width, previewView.height)

                    try {
                        // needsPortrait true means no side padding, so the rect spans the full
                        // preview width with left 0.
                        val screenRect = calculateCropRect(screenSize, cameraViewMode, true)

                        if (isLiveness) {
                            // Liveness widens the crop horizontally by 20%, within the bitmap width
                            val livenessLeft = (screenRect.left * 1.2).toInt()
                            Bitmap.createBitmap(
                                croppedAccordingToDevice,
                                livenessLeft,
                                screenRect.top,
                                minOf((screenRect.width() * 1.2).toInt(), croppedAccordingToDevice.width - livenessLeft),
                                screenRect.height()
                            )
                        } else {
                            // Throws if the rect reaches past the bitmap, for example a bottom
                            // beyond its height.
                            Bitmap.createBitmap(
                                croppedAccordingToDevice,
                                screenRect.left,
                                screenRect.top,
                                screenRect.width(),
                                screenRect.height()
                            )
                        }
                    } finally {
                        croppedAccordingToDevice.recycle()
                    }
                }
            }
        }
    }


    /**
     * Scans pixels until it has seen one at or below 0.1 luminance and one above 0.75. For
     * example, a 0.05 pixel followed by a 0.8 pixel returns true at the second.
     */
    fun hasDarkAndBrightPixels(bitmap: Bitmap): Boolean {
        var minLuminance = 0.5f
        var maxLuminance = 0.5f
        val pixels = IntArray(bitmap.width * bitmap.height)
        var determined = false
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        for (pixel in pixels) {
            val luminance = Color.luminance(pixel)
            // Both bounds start at 0.5 and the else lets a pixel move only one, so only pixels
            // below 0.5 lower the minimum.
            if (luminance < minLuminance) {
                minLuminance = luminance
            } else if (luminance > maxLuminance) {
                maxLuminance = luminance
            }

            if (0f <= minLuminance && minLuminance <= 0.1f && maxLuminance > 0.75f) {
                determined = true
                break
            }
        }

        // An empty bitmap, or one lacking either extreme, gives false.
        return determined
    }


    /**
     * Gives calculateRectForRatio a height-to-width factor per capture type. Reordering
     * CaptureType changes which factor applies, and an ordinal above 4 throws.
     */
    internal fun calculateCropRect(
        screenSizeInPixels: Size,
        cameraViewMode: CaptureType,
        needsPortrait: Boolean
    ): Rect {
        // Aspect ratio of the crop rect per capture type, by declaration order
        return when (cameraViewMode.ordinal) {
            0, 1 -> calculateRectForRatio(
                screenSizeInPixels,
                1.2f,
                needsPortrait
            )

            2 -> calculateRectForRatio(
                screenSizeInPixels,
                0.65f,
                needsPortrait
            )

            3 -> calculateRectForRatio(
                screenSizeInPixels,
                0.7f,
                needsPortrait
            )

            4 -> calculateRectForRatio(
                screenSizeInPixels,
                1.4142f,
                needsPortrait
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Rect height is the rect width times ratio times xdpi/ydpi, centred vertically. A 1080×2400
     * screen with ratio 1.2, equal dpi and no padding gives height 1296, top 552 and bottom 1848.
     * Nothing clamps a height taller than the screen, so top can go negative.
     */
    private fun calculateRectForRatio(
        screenSizeInPixels: Size,
        ratio: Float,
        needsPortrait: Boolean
    ): Rect {
        // Both branches read SdkInitializer.appContext, which must be set first; pre-R devices go
        // through the default display's metrics.
        val dpiX = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkInitializer.appContext.resources.displayMetrics.xdpi
        } else {
            val metrics = android.util.DisplayMetrics()
            val wm = SdkInitializer.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            metrics.xdpi
        }

        val dpiY = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkInitializer.appContext.resources.displayMetrics.ydpi
        } else {
            val metrics = android.util.DisplayMetrics()
            val wm = SdkInitializer.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            metrics.ydpi
        }

        // Scales height by xdpi/ydpi so the rect keeps its shape in physical units on non-square
        // pixels.
        val ratioDpi = dpiX / dpiY

        // Landscape pads 3% of the width on each side: a 1080-wide screen gives 32 px, right 1048
        // and width 1016.
        val bigPadding = if (needsPortrait) {
            0
        } else {
            (0.03f * screenSizeInPixels.width).toInt()
        }

        val right = screenSizeInPixels.width - bigPadding
        val topBigPadding = (right - bigPadding) * ratioDpi * ratio

        val top = screenSizeInPixels.height / 2 - (topBigPadding.toInt() / 2)
        val bottom: Int = top + topBigPadding.toInt()
        return Rect(bigPadding, top, right, bottom)
    }

    internal suspend fun isCameraSupported(
        context: Context,
        cameraViewMode: CaptureType
    ): Boolean {
        // Reports no support below API 24.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }

        // The first two capture types use the front camera, the others the back camera
        val cameraSelector = when (cameraViewMode.ordinal) {
            0, 1 -> CameraSelector.DEFAULT_FRONT_CAMERA
            2, 3, 4 -> CameraSelector.DEFAULT_BACK_CAMERA
            else -> throw NoWhenBranchMatchedException()
        }

        // Suspends until the provider future completes.
        val cameraProvider: ProcessCameraProvider = ProcessCameraProvider.getInstance(context).await()

        // Filter cameras based on the selector and find the first matching camera
        val camera = cameraSelector
            .filter(cameraProvider.availableCameraInfos)
            .firstOrNull()

        // Retrieve the camera characteristics to check its hardware level
        val hardwareLevel: Int? = camera?.let {
            val camera2CameraInfo = Camera2CameraInfo.from(it)
            camera2CameraInfo.getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        }

        // Selfie video needs LEVEL_3; other modes accept LEVEL_3, FULL or LIMITED
        return if (cameraViewMode == CaptureType.SELFIE_VIDEO) {
            hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3
        } else {
            hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3 || hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL || hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
        }
    }

}
