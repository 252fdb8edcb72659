/*
 * Renders an info alert as a CardView with the common alert sign icon and the theme's info popup
 * colors. The single info popup color fills both the background and the border, while separate
 * theme colors tint the icon, title and description.
 */
package com.gallerex.sdk

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
internal fun ToastInfo(alertTitle: String, alertDescription: String, onClick: () -> Unit = NoOpAction) {
    val contentGap = MaterialTheme.themeColors.infoPopupColor
    val maxHeightModifier = MaterialTheme.themeColors.infoPopupColor
    val radiusOf = painterResource(R.drawable.common_alert_sign)
    val colorFilterValue: ColorFilter? =
        ColorFilter.tint(MaterialTheme.themeColors.infoPopupIconColor)
    val textStyle = MaterialTheme.themeColors.infoPopupTitleTextColor
    val maxLinesStyle = MaterialTheme.themeColors.infoPopupDescriptionTextColor
    // Keyed on onClick, so the wrapper lambda stays the same across recompositions until onClick
    // changes.
    val clickAction = remember(onClick) { { onClick() } }
    CardView(
        backgroundColor = contentGap,
        borderColor = maxHeightModifier,
        iconPainter = radiusOf,
        iconColorFilter = colorFilterValue,
        headerText = alertTitle,
        headerColor = textStyle,
        descriptionText = alertDescription,
        descriptionColor = maxLinesStyle,
        onClick = clickAction
    )
}
