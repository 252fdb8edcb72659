/*
 * Shows a modal dialog telling the user there is no internet connection, and registers it as a
 * navigation destination under its route string. The view model is obtained with the Unit data
 * type, but closing the dialog goes through the static navigateBack on BaseViewModel's companion.
 * That navigateBack call is the only way out, because dismiss requests are ignored.
 */
package com.gallerex.sdk

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Route with no arguments; navigation code refers to this object to reach the composable of the
 * same name below.
 */
internal object NoInternetConnectionDialog : NavDestinationRoute("no_internet_connection_dialog", emptyList())

@Composable
fun NoInternetConnectionDialog() {
    val viewModel: BaseViewModel<Unit> = viewModel()
    // The activity is resolved from the composition context but not used: the button only
    // navigates back.
    val activity = LocalContext.current.findActivity()

    val backColor = MaterialTheme.themeColors.backgroundColor
    val shape = RoundedCornerShape(16.dp)
    /**
     * The empty onDismissRequest means a tap outside the dialog or a back press does nothing, so
     * the user must press the button.
     */
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            OutlinedButton(
                onClick = { BaseViewModel.navigateBack() },
                border = BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = MaterialTheme.themeColors.secondaryButtonColor,
                    contentColor = MaterialTheme.themeColors.backgroundContentColor
                )
            ) {
                Text(stringResource(R.string.no_internet_connection_dialog_button_text))
            }
        },
        title = {
            Text(stringResource(R.string.no_internet_connection_dialog_title))
        },
        text = {
            Text(stringResource(R.string.no_internet_connection_dialog_text))
        },
        shape = shape,
        backgroundColor = backColor
    )
}
