// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript.Toolkit),
// which is not served from any Maven repository. Same call shapes, plain Kotlin pixel work, no JNI.
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {
    /** Rec. 601 luminance weights in every output channel (4x4 row-major, applied as out = M * in). */
    val greyScaleColorMatrix: FloatArray = floatArrayOf(
        0.299f, 0.299f, 0.299f, 0f,
        0.587f, 0.587f, 0.587f, 0f,
        0.114f, 0.114f, 0.114f, 0f,
        0f, 0f, 0f, 1f,
    )

    /** Box blur of the given radius (1..25), run horizontally then vertically; returns a new ARGB_8888 bitmap. */
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "radius should be between 1 and 25. $radius provided." }
        require(inputBitmap.config == Bitmap.Config.ARGB_8888) { "Only ARGB_8888 bitmaps are supported." }
        val w = inputBitmap.width
        val h = inputBitmap.height
        val src = IntArray(w * h)
        inputBitmap.getPixels(src, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        pass(src, tmp, w, h, radius, horizontal = true)
        pass(tmp, src, w, h, radius, horizontal = false)
        return Bitmap.createBitmap(src, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun pass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val p = if (horizontal) src[line * w + k] else src[k * w + line]
                    a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
                }
                val out = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                if (horizontal) dst[line * w + i] = out else dst[i * w + line] = out
            }
        }
    }

    /**
     * out = matrix * in + addVector per pixel, channels r, g, b, a scaled to 0..1 (matrix is 4x4,
     * in[column] contributes matrix[column * 4 + row], the toolkit's layout); returns a new bitmap.
     */
    fun colorMatrix(inputBitmap: Bitmap, matrix: FloatArray, addVector: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)): Bitmap {
        require(matrix.size == 16) { "matrix should have 16 entries. ${matrix.size} provided." }
        require(addVector.size == 4) { "addVector should have 4 entries. ${addVector.size} provided." }
        require(inputBitmap.config == Bitmap.Config.ARGB_8888) { "Only ARGB_8888 bitmaps are supported." }
        val w = inputBitmap.width
        val h = inputBitmap.height
        val px = IntArray(w * h)
        inputBitmap.getPixels(px, 0, w, 0, 0, w, h)
        val input = FloatArray(4)
        for (i in px.indices) {
            val p = px[i]
            input[0] = ((p shr 16) and 0xFF) / 255f
            input[1] = ((p shr 8) and 0xFF) / 255f
            input[2] = (p and 0xFF) / 255f
            input[3] = (p ushr 24) / 255f
            val out = IntArray(4) { row ->
                var v = addVector[row]
                for (col in 0 until 4) v += matrix[col * 4 + row] * input[col]
                (v * 255f + 0.5f).toInt().coerceIn(0, 255)
            }
            px[i] = (out[3] shl 24) or (out[0] shl 16) or (out[1] shl 8) or out[2]
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
    }

    /** 256-bin luminance histogram of the bitmap (the toolkit's histogram, under its shipped short name). */
    fun a(inputBitmap: Bitmap): IntArray {
        val w = inputBitmap.width
        val h = inputBitmap.height
        val px = IntArray(w * h)
        inputBitmap.getPixels(px, 0, w, 0, 0, w, h)
        val bins = IntArray(256)
        for (p in px) {
            val l = (0.299f * ((p shr 16) and 0xFF) + 0.587f * ((p shr 8) and 0xFF) + 0.114f * (p and 0xFF)).toInt()
            bins[l.coerceIn(0, 255)]++
        }
        return bins
    }
}
