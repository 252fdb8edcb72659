/*
 * Composes the verification-complete user action screen with sample content. A main button takes
 * its label from a string resource and uses the preview click action. The main image fills the
 * center section and an info section the bottom, with no custom image.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

private val VerificationCompleteButtonLambda: @Composable () -> Unit = {
    val customImageSource = CustomImageSource.NoCustomImage
    UserActionScreenView(
        optionalButtonSettings = ButtonSettings(
            buttonText = stringResource(R.string.verification_complete_main_action_button_text),
            true,
            onClick = PreviewButtonClickAction
        ),
        centerSectionContent = VerificationCompleteLambda2,
        bottomSectionContent = VerificationCompleteLambda3,
        customImageSource = customImageSource,
        mainActionCallback = PreviewMainAction
    )
}
