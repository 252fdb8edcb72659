/*
 * Shows an alert asking whether to cancel verification, with the title, description and both
 * button labels read from string resources. Both callbacks call BaseViewModel companion members
 * instead of the local view model.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun CommonCancelVerificationDialogView() {

    // The lifecycle viewModel() helper returns the instance held by the current
    // ViewModelStoreOwner.
    val viewModel: BaseViewModel<Unit> =
        viewModel()

    // The activity from findActivity is captured here so that the confirm callback can pass it to
    // finishWithError.
    val context =
        LocalContext.current.findActivity()

    // Confirming ends the flow with a BaseError.Common carrying the fixed message "CANCELED BY USER".
    // The secondary button dismisses by reusing the view model's back handling.
    CommonAlertDialog(

        title =
            stringResource(
                R.string.common_cancel_verification_dialog_title
            ),

        description =
            stringResource(
                R.string.common_cancel_verification_dialog_description
            ),

        confirmButtonText =
            stringResource(
                R.string.common_cancel_verification_dialog_main_action_button_text
            ),

        dismissButtonText =
            stringResource(
                R.string.common_cancel_verification_dialog_secondary_action_button_text
            ),

        onConfirm = {

            BaseViewModel.finishWithError(
                context,
                BaseError.Common(errorMessage = "CANCELED BY USER")
            )
        },

        onDismiss = BaseViewModel.Companion::navigateBack
    )
}
