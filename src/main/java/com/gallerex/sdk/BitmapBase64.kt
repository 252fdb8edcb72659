package com.gallerex.sdk

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Base64-encodes the bitmap as JPEG (quality 90) without a Data URI prefix. */
internal fun Bitmap.toBase64Jpeg(): String =
    ByteArrayOutputStream().use { out ->
        compress(Bitmap.CompressFormat.JPEG, 90, out)
        // Base64.DEFAULT wraps output with newlines, so decoders must tolerate line breaks.
        Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }
