/*
 * Lets a composable open an image picker and turns a picked image Uri into a bitmap no larger than
 * the display. The launcher is remembered across recompositions and reports the chosen Uri, or
 * null, through onResult. A non-null Uri can then be passed to loadScaledBitmap, which decodes it
 * and scales it proportionally.
 */
package com.gallerex.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable

@Composable
internal fun pickImageFromDisk(onResult: (Uri?) -> Unit) =
    rememberLauncherForActivityResult(
        contract = PickImageContract(),
        onResult = onResult
    )

internal fun loadScaledBitmap(context: Context, uri: Uri): Bitmap {
    // Before Android P the MediaStore helper decodes the image; from P on ImageDecoder does.
    val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    }

    val displayMetrics = context.resources.displayMetrics

    // Scale the longer side down so it fits the display
    val scale = if (bitmap.width > bitmap.height) {
        // Example: a 4000x3000 image on a 1080-pixel-wide display gives a scale of 1080/4000 =
        // 0.27, while an image narrower than the display keeps a scale of 1.
        val dstWidth = bitmap.width.coerceAtMost(displayMetrics.widthPixels).toFloat()
        dstWidth / bitmap.width
    } else {
        val dstHeight = bitmap.height.coerceAtMost(displayMetrics.heightPixels).toFloat()
        dstHeight / bitmap.height
    }

    val matrix = Matrix()

    matrix.postScale(scale, scale)

    // Both axes use one factor, so the aspect ratio is kept, and the final argument asks for
    // filtered scaling.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
