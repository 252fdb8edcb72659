package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun CommonCancelVerificationDialogView() {

    // viewModel() returns the BaseViewModel held by the nearest ViewModelStoreOwner, so it is kept
    // across recompositions.
    val viewModel: BaseViewModel =
        viewModel()

    val context =
        ExecutorProvider.findActivity(LocalContext.current)

    // Confirming ends the flow with a CommonError carrying the fixed message "CANCELED BY USER".
    // The secondary button dismisses by reusing the view model's back handling.
    CommonAlertDialog(

        dialogTitle =
            stringResource(
                R.string.common_cancel_verification_dialog_title
            ),

        dialogText =
            stringResource(
                R.string.common_cancel_verification_dialog_description
            ),

        mainButtonText =
            stringResource(
                R.string.common_cancel_verification_dialog_main_action_button_text
            ),

        secondaryButtonText =
            stringResource(
                R.string.common_cancel_verification_dialog_secondary_action_button_text
            ),

        mainButtonClick = {

            viewModel.finishWithError(

                context,
                VerificationError.CommonError(

                    message = "CANCELED BY USER"
                )
            )
        },

        secondaryButtonClick = viewModel::onBackButtonClick
    )
}
