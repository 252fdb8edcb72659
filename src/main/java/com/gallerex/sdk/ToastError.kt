package com.gallerex.sdk

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/** Styled inline error renderer. */
@Composable
fun showError(
    alertTitle: String,
    alertDescription: String,
    onClick: () -> Unit = {}
) {
    // Border and background share one colour, so no separate border shows; every colour is looked
    // up from ThemeColors for the current MaterialTheme. The card is always enabled.
    CardView(
        backgroundColor = ThemeColors.colors(MaterialTheme).backgroundColor,
        borderColor = ThemeColors.colors(MaterialTheme).backgroundColor,
        iconPlaceholder = painterResource(R.drawable.common_alert_sign),
        iconTint = ColorFilter.tint(ThemeColors.colors(MaterialTheme).tintColor),
        alertTitle = alertTitle,
        alertDescription = alertDescription,
        titleTextColor = ThemeColors.colors(MaterialTheme).titleColor,
        descriptionTextColor = ThemeColors.colors(MaterialTheme).descriptionColor,
        onClick = { onClick() },
        enabled = true
    )
}
