package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Renders the verification-complete screen with no custom image. The main button text comes from
 * resources, and preview actions handle the clicks.
 */
private val VerificationCompleteButtonLambda: @Composable () -> Unit = {
    val customImageSource = CustomImageSource.NoCustomImage
    UserActionScreenView(
        primaryButton = ButtonSettings(
            buttonText = stringResource(R.string.verification_complete_main_action_button_text),
            true,
            onClick = PreviewButtonClickAction
        ),
        bodyContent = VerificationCompleteLambda2,
        bodyContent = VerificationCompleteLambda3,
        viewState = customImageSource,
        onBackButtonClick = PreviewMainAction
    )
}
