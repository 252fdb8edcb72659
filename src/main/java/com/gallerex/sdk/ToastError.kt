/*
 * Renders an alert as a clickable card with the common alert icon, the given title and
 * description, and colors from the theme. The card is always enabled, but the default onClick does
 * nothing, so a tap has an effect only when a handler is passed.
 */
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
    // Background and border use the same theme color, so the border blends into the card; the icon
    // is tinted with the background content color.
    CardView(
        backgroundColor = MaterialTheme.themeColors.backgroundColor,
        borderColor = MaterialTheme.themeColors.backgroundColor,
        iconPainter = painterResource(R.drawable.common_alert_sign),
        iconColorFilter = ColorFilter.tint(MaterialTheme.themeColors.backgroundContentColor),
        headerText = alertTitle,
        descriptionText = alertDescription,
        headerColor = MaterialTheme.themeColors.headingTextColor,
        descriptionColor = MaterialTheme.themeColors.bodyTextColor,
        onClick = { onClick() },
        enabled = true
    )
}
