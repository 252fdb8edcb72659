/*
 * Shows a message as a toast-like card with an optional white-tinted icon and centred white text.
 * The card is enabled and clickable only when reset is given; otherwise it is disabled with
 * EmptyAction as its handler.
 */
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

@Composable
internal fun ToastDocumentImagePreview(
    icon: Int? = null,
    message: String,
    duration: Int = Toast.LENGTH_LONG,
    reset:(() -> Unit)?=null,
    ) {
    // IntrinsicSize.Max sizes the card to its content's maximum intrinsic width instead of filling
    // the parent.
    CardView(
        modifier = Modifier.width(IntrinsicSize.Max),
        backgroundColor = ColorPalette.Unselected,
        iconPainter = icon?.let { painterResource(id = icon) },
        iconColorFilter = ColorFilter.tint(ColorPalette.White),
        headerText = message,
        headerTextAlign = TextAlign.Center,
        headerColor = ColorPalette.White,
        enabled = reset != null,
        onClick = reset ?: EmptyAction,
    )
}
