/*
 * Wraps one Android Bitmap; equality stays by reference, not content.
 */
package com.gallerex.sdk

import android.graphics.Bitmap

class BitmapHolder(
    val bitmap: Bitmap
)
