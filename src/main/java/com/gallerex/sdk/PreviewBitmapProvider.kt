/*
 * Hands out the main bitmap held by the result repository, possibly null.
 */
package com.gallerex.sdk

import android.graphics.Bitmap

internal class PreviewBitmapProvider(private val sdkResultRepository: SdkResultRepository) {

    fun getBitmap(): Bitmap? {
        return sdkResultRepository.getMainBitmap()
    }
}
