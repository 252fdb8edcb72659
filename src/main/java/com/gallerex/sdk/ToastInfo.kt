package com.gallerex.sdk

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
internal fun ToastInfo(alertTitle: String, alertDescription: String, onClick: () -> Unit = NoOpAction) {
    // Background and border both take toastBackgroundColor, so the border matches the card fill.
    val contentGap = ThemeColors.current(MaterialTheme).toastBackgroundColor
    val maxHeightModifier = ThemeColors.current(MaterialTheme).toastBackgroundColor
    val radiusOf = painterResource(R.drawable.common_alert_sign)
    val colorFilterValue: ColorFilter? =
        ColorFilter.tint(ThemeColors.current(MaterialTheme).toastIconColor)
    val textStyle = ThemeColors.current(MaterialTheme).toastTitleColor
    val maxLinesStyle = ThemeColors.current(MaterialTheme).toastDescriptionColor
    // Keyed on onClick, so the wrapper lambda is rebuilt only when a different handler is passed.
    val clickAction = remember(onClick) { { onClick() } }
    CardView(
        backgroundColor = contentGap,
        borderColor = maxHeightModifier,
        icon = radiusOf,
        iconColorFilter = colorFilterValue,
        title = alertTitle,
        titleColor = textStyle,
        description = alertDescription,
        descriptionColor = maxLinesStyle,
        onClick = clickAction
    )
}
