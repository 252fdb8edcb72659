// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (not served). Instead of the ML model it
// finds one face the plain way: skin-tone pixels (YCbCr rule) on a coarse grid, the bounding box of the
// dense skin rows and columns, and landmarks placed by usual face proportions, the nose shifted with the
// skin mass so a turned head moves it off centre. Returns a completed Task.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

class FaceDetector internal constructor(private val options: FaceDetectorOptions) : Closeable {

    /**
     * Detection runs on the calling thread before this returns, unlike ML Kit, which detects in
     * the background and completes the Task later, so a large image blocks the caller for the
     * whole scan.
     */
    fun process(image: InputImage): Task<List<Face>> =
        try {
            Tasks.forResult(detect(image))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    /**
     * Nothing is released here, unlike ML Kit's close, which frees the underlying detector.
     */
    override fun close() {}

    private fun detect(image: InputImage): List<Face> {
        // The image's rotation is never read, so a rotated buffer yields a box in the buffer's own
        // orientation, unlike ML Kit, which reports faces in the upright image.
        val w = image.width
        val h = image.height
        if (w <= 0 || h <= 0) return emptyList()
        val step = maxOf(1, minOf(w, h) / 80)
        val cols = w / step
        val rows = h / step
        val skin = Array(rows) { BooleanArray(cols) }
        val pixel = pixelReader(image) ?: return emptyList()
        for (r in 0 until rows) for (c in 0 until cols) {
            val yuv = pixel(c * step, r * step)
            val cb = yuv[1]
            val cr = yuv[2]
            skin[r][c] = yuv[0] > 40 && cb in 77..127 && cr in 133..173
        }
        val rowCounts = IntArray(rows) { r -> skin[r].count { it } }
        val colCounts = IntArray(cols) { c -> (0 until rows).count { skin[it][c] } }
        val total = rowCounts.sum()
        if (total < rows * cols / 50) return emptyList()
        val top = rowCounts.indexOfFirst { it >= cols / 20 + 1 }
        val bottom = rowCounts.indexOfLast { it >= cols / 20 + 1 }
        val left = colCounts.indexOfFirst { it >= rows / 20 + 1 }
        val right = colCounts.indexOfLast { it >= rows / 20 + 1 }
        if (top < 0 || left < 0 || bottom <= top || right <= left) return emptyList()
        val box = Rect(left * step, top * step, (right + 1) * step, (bottom + 1) * step)
        var sumX = 0L
        for (r in top..bottom) for (c in left..right) if (skin[r][c]) sumX += c * step
        val inBox = (top..bottom).sumOf { r -> (left..right).count { skin[r][it] } }
        val centreX = if (inBox > 0) (sumX / inBox).toFloat() else box.exactCenterX()
        return listOf(Face(box, landmarks(box, centreX)))
    }

    private fun landmarks(box: Rect, centreX: Float): List<FaceLandmark> {
        val bw = box.width().toFloat()
        val bh = box.height().toFloat()
        fun at(type: Int, fx: Float, fy: Float) = FaceLandmark(type, PointF(box.left + bw * fx, box.top + bh * fy))
        val noseShift = (centreX - box.exactCenterX()) / bw
        return listOf(
            at(FaceLandmark.LEFT_EYE, 0.3f, 0.4f),
            at(FaceLandmark.RIGHT_EYE, 0.7f, 0.4f),
            at(FaceLandmark.LEFT_EAR, 0.02f, 0.45f),
            at(FaceLandmark.RIGHT_EAR, 0.98f, 0.45f),
            at(FaceLandmark.LEFT_CHEEK, 0.22f, 0.62f),
            at(FaceLandmark.RIGHT_CHEEK, 0.78f, 0.62f),
            at(FaceLandmark.NOSE_BASE, (0.5f + noseShift * 2f).coerceIn(0.1f, 0.9f), 0.6f),
            at(FaceLandmark.MOUTH_LEFT, 0.36f, 0.78f),
            at(FaceLandmark.MOUTH_RIGHT, 0.64f, 0.78f),
            at(FaceLandmark.MOUTH_BOTTOM, 0.5f, 0.84f),
        )
    }

    /** Returns a reader of (Y, Cb, Cr) at image coordinates, from the bitmap, the NV21 buffer or the YUV planes. */
    private fun pixelReader(image: InputImage): ((Int, Int) -> IntArray)? {
        val bitmap: Bitmap? = image.bitmapInternal
        if (bitmap != null) return { x, y -> rgbToYcc(bitmap.getPixel(x, y)) }
        val w = image.width
        val buffer = image.byteBuffer
        if (buffer != null && image.format == InputImage.IMAGE_FORMAT_NV21) {
            val frame = w * image.height
            return { x, y ->
                val uv = frame + (y / 2) * w + (x / 2) * 2
                intArrayOf(buffer.get(y * w + x).toInt() and 0xFF, buffer.get(uv + 1).toInt() and 0xFF, buffer.get(uv).toInt() and 0xFF)
            }
        }
        val planes = image.planes ?: image.mediaImage?.takeIf { it.format == ImageFormat.YUV_420_888 }?.planes ?: return null
        if (planes.size < 3) return null
        return { x, y ->
            val yp = planes[0]; val up = planes[1]; val vp = planes[2]
            val yv = yp.buffer.get(y * yp.rowStride + x * yp.pixelStride).toInt() and 0xFF
            val u = up.buffer.get((y / 2) * up.rowStride + (x / 2) * up.pixelStride).toInt() and 0xFF
            val v = vp.buffer.get((y / 2) * vp.rowStride + (x / 2) * vp.pixelStride).toInt() and 0xFF
            intArrayOf(yv, u, v)
        }
    }

    private fun rgbToYcc(p: Int): IntArray {
        val r = (p shr 16) and 0xFF
        val g = (p shr 8) and 0xFF
        val b = p and 0xFF
        val y = (0.299 * r + 0.587 * g + 0.114 * b).toInt()
        val cb = (128 - 0.168736 * r - 0.331264 * g + 0.5 * b).toInt()
        val cr = (128 + 0.5 * r - 0.418688 * g - 0.081312 * b).toInt()
        return intArrayOf(y, cb, cr)
    }
}
