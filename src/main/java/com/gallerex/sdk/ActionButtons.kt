/*
 * Renders the SDK's two outlined action buttons, a main one in the primary theme colours and a
 * secondary one in the secondary colours. Each is 52 dp tall, reads its colours from
 * MaterialTheme.themeColors and takes its corner radius from SdkGlobalState.borderRadius, so both
 * buttons share one shape and colour source.
 */
package com.gallerex.sdk

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The screen's main button in the primary colours; while shouldShowProgressBar is set it shows a
 * spinner instead of its name and ignores taps.
 */
@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    buttonName: String,
    enabled: Boolean = true,
    shouldShowProgressBar: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.themeColors
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(52.dp),
        enabled = enabled && !shouldShowProgressBar,
        shape = RoundedCornerShape(SdkGlobalState.borderRadius.dp),
        border = BorderStroke(1.dp, colors.primaryButtonBorderColor),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = colors.primaryButtonColor,
            contentColor = colors.primaryButtonTextColor
        )
    ) {
        if (shouldShowProgressBar) {
            // The spinner uses the button's text colour, so it shows on the primary background,
            // and at 24 dp it fits inside the 52 dp button.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.primaryButtonTextColor)
        } else {
            Text(text = buttonName, style = MaterialTheme.localSdkTypography.button)
        }
    }
}

/** The secondary (outlined) button below the main one. */
@Composable
internal fun SecondaryActionButton(
    modifier: Modifier = Modifier,
    buttonName: String,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.themeColors
    // No enabled argument is passed, so this button is always clickable and has no loading state.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(52.dp),
        shape = RoundedCornerShape(SdkGlobalState.borderRadius.dp),
        border = BorderStroke(1.dp, colors.secondaryButtonBorderColor),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = colors.secondaryButtonColor,
            contentColor = colors.secondaryButtonTextColor
        )
    ) {
        // The label uses the same button typography as the main button's.
        Text(text = buttonName, style = MaterialTheme.localSdkTypography.button)
    }
}
