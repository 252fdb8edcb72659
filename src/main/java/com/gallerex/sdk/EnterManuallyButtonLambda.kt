package com.gallerex.sdk

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * @suppress
 */
internal val EnterManuallyButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.address_capture_enter_manually_button_label),
        style = MaterialTheme.localSdkTypography.button,
        color = MaterialTheme.themeColors.backgroundContentColor,
        textAlign = TextAlign.Center
    )
}
