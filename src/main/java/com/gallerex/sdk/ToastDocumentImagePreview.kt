package com.gallerex.sdk

import android.widget.Toast
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A toast-style card. A null icon shows no image. Without reset, EmptyAction stands in and the
 * card is not clickable.
 */
@Composable
internal fun ToastDocumentImagePreview(
    icon: Int? = null,
    message: String,
    duration: Int = Toast.LENGTH_LONG,
    reset:(() -> Unit)?=null,
    ) {
    CardView(
        modifier = Modifier.width(IntrinsicSize.Max),
        backgroundColor = ColorPalette.Unselected,
        shadowColor = ColorPalette.ShadowLight,
        icon = icon?.let { painterResource(id = icon) },
        iconTint = ColorFilter.tint(ColorPalette.White),
        toast = message,
        textAlign = TextAlign.Center,
        textColor = ColorPalette.White,
        duration = duration,
        isClickable = reset != null,
        reset = reset ?: EmptyAction,

        elevation = 8.dp,
    )
}
