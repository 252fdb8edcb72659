/*
 * Shows the dialog for a user who declines consent. It records a consent-warning tracking event
 * when the dialog first appears. The user can then end the flow with a NoUserConsent error or
 * close the dialog and return to the previous screen.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.GalleRexErrorCode

@Composable
fun DoNotAcceptUserConsentDialogView() {
    val viewModel = viewModel<UnitStateViewModel>()
    // Keyed on Unit, so the event is sent once when the dialog enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) { BaseViewModel.trackEvent(VerificationStage.CONSENT_STAGE_WARNING) }
    // Resolved during composition so the click handler can use it later
    val activity = LocalContext.current.findActivity()
    // Confirm hands the activity and error to BaseViewModel.finishWithError; dismiss pops only the
    // top back-stack entry.
    CommonAlertDialog(
        title = stringResource(R.string.do_not_accept_user_consent_dialog_title),
        description = stringResource(R.string.do_not_accept_user_consent_dialog_description),
        confirmButtonText = stringResource(R.string.do_not_accept_user_consent_dialog_main_action_button_text),
        dismissButtonText = stringResource(R.string.do_not_accept_user_consent_dialog_secondary_action_button_text),
        onConfirm = {
            BaseViewModel.finishWithError(
                activity, BaseError.Common(
                    GalleRexErrorCode.NoUserConsent,
                    errorMessage = "CONSENT NOT ACCEPTED"
                )
            )
        },
        onDismiss = { BaseViewModel.navHostController.popBackStack() }
    )
}
