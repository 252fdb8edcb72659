package com.gallerex.sdk

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun NoInternetConnectionDialog() {
    val viewModel: BaseViewModel = viewModel()
    // The activity is resolved from the composition context and handed to ConnectionLostAction.
    val activity = LocalContext.current.findActivity()

    val backColor = MaterialTheme.sdkColors.dialogBackground
    val shape = RoundedCornerShape(16.dp)
    // onDismissRequest does nothing, so back press and taps outside never close the dialog; only
    // the confirm button acts.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            OutlinedButton(
                onClick = ConnectionLostAction(viewModel, activity),
                border = BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = DialogButtonBackground,
                    contentColor = MaterialTheme.sdkColors.primary
                )
            ) {
            }
        },
        title = {
        },
        text = {
        },
        shape = shape,
        backgroundColor = backColor
    )
}
