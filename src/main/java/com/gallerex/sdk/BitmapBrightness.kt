package com.gallerex.sdk

import android.graphics.Bitmap
import android.os.Build

import com.google.android.renderscript.Toolkit

object BitmapBrightness {
    @JvmStatic
    fun isBright(bitmap: Bitmap): Boolean {
        // API level N and above uses CameraUtils.hasDarkAndBrightPixels. Older versions compare two averaged
        // slices of the array from Toolkit.a.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CameraUtils.hasDarkAndBrightPixels(bitmap)
        } else {
            val intArray = Toolkit.a(bitmap)
            val leftThreshold = (0.7 * intArray.size).toInt()
            val rightThreshold = (0.7 * intArray.size).toInt() - 1
            (intArray.copyOfRange(
                0, leftThreshold
            ).average() / intArray.copyOfRange(
                rightThreshold, intArray.lastIndex
            ).average()) < 0.5
        }
    }
}
