/*
 * Renders the document capture guidance screen with UserActionScreenView, reading the title and
 * button labels from string resources. Header and body use the footer and footer-body lambdas from
 * ProofOfAddressGuidanceSingletons; both buttons are always enabled, clicks go to the main and
 * secondary actions, and closing uses GuidanceCloseAction.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val GuidanceScreenLambda: @Composable () -> Unit = {
    UserActionScreenView(
        title = stringResource(R.string.document_capture_guidance_screen_title),
        onCloseWithRestart = GuidanceCloseAction,
        header = ProofOfAddressGuidanceSingletons.guidanceFooterLambda,
        body = ProofOfAddressGuidanceSingletons.guidanceFooterBodyLambda,
        primaryButtonSettings = ButtonSettings(
            text = stringResource(R.string.document_capture_guidance_main_action_button_text),
            enabled = true,
            onClick = GuidanceMainButtonAction
        ),
        secondaryButtonSettings = ButtonSettings(
            text = stringResource(R.string.document_capture_guidance_secondary_action_button_text),
            enabled = true,
            onClick = GuidanceSecondaryButtonAction
        ),
        customImageSource = CustomImageSource.NoCustomImage
    )
}
