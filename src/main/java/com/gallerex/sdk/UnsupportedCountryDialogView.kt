/*
 * Shows an alert dialog for an unsupported country, whose two buttons pop different depths of the
 * back stack.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun UnsupportedCountryDialogView() {
    // The view model is used only as the remember key, so both lambdas are rebuilt only when it
    // changes.
    val viewModel: EmptyStateViewModel = viewModel<EmptyStateViewModel>()
    val title= stringResource(R.string.unsupported_country_dialog_title)
    val mainActionText= stringResource(R.string.unsupported_country_dialog_main_action_button_text)
    val secondActionText = stringResource(R.string.unsupported_country_dialog_secondary_action_button_text)
    // Leaves the dialog and the screen beneath it
    val mainActionLambda: () -> Unit = remember(viewModel) {
        {
            BaseViewModel.navHostController.popBackStack()
            BaseViewModel.navHostController.popBackStack()
        }
    }
    // Leaves only the dialog
    val secondaryActionLambda: () -> Unit = remember(viewModel) {
        {
            BaseViewModel.navHostController.popBackStack()
        }
    }
    CommonAlertDialog(
        title = title,
        confirmButtonText = mainActionText,
        dismissButtonText = secondActionText,
        onConfirm = mainActionLambda,
        onDismiss = secondaryActionLambda
    )
}
