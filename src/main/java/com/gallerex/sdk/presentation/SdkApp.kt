package com.gallerex.sdk.presentation

import android.app.Activity
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.ScreenStateViewModel
import com.gallerex.sdk.SdkNavHost
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.finishWithError

/**
 * Root of the SDK screens once the session is ready: the navigation host with every stage.
 */
@Composable
internal fun SdkApp(viewModel: ScreenStateViewModel) {
    SdkNavHost()
}

/**
 * Dialog shown when the session settings could not be loaded; its button ends the flow with the
 * error.
 */
@Composable
internal fun CompactErrorDialog() {
    val activity = LocalContext.current as? Activity
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.analyzer_result_toast_common_error_title)) },
        text = { Text(stringResource(R.string.analyzer_result_toast_common_error_description)) },
        confirmButton = {
            TextButton(onClick = {
                activity?.finishWithError(GalleRexErrorCode.Unknown, "ERROR UPDATE SETTINGS")
            }) {
                Text(
                    stringResource(R.string.camera_not_available_dialog_button_text),
                    color = MaterialTheme.colors.primary
                )
            }
        }
    )
}
