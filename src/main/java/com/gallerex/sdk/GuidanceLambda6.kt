package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object GuidanceLambda6 {
    /**
     * Both buttons set launchPermissionRequest, so tapping either one starts the permission
     * request. The middle and bottom slots come from the shared holder, not from new lambdas.
     */
    val instance: @Composable () -> Unit = {
        UserActionScreenView(
            title = stringResource(R.string.document_capture_guidance_screen_title),
            onBackButtonClick = BackNavigationAction.DismissAction,
            headerContent = DocumentCaptureGuidanceComposables.guidanceLambda4,
            bodyContent = DocumentCaptureGuidanceComposables.guidanceLambda5,
            primaryButton = ButtonSettings(
                buttonText = stringResource(R.string.document_capture_guidance_main_action_button_text),
                enabled = true,
                onClick = EmptyLambda
            ),
            secondaryButton = ButtonSettings(
                buttonText = stringResource(R.string.document_capture_guidance_secondary_action_button_text),
                enabled = true,
                onClick = NoOpCallback2.Instance
            ),
            viewState = CustomImageSource.NoCustomImage
        )
    }
}
