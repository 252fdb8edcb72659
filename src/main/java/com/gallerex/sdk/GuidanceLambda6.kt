/*
 * Holds a composable lambda that renders the document-capture guidance screen through
 * UserActionScreenView, with a localized title and localized button labels. Its middle and bottom
 * slots get guidanceLambda4 and guidanceLambda5 through DocumentCaptureGuidanceComposables, which
 * Kotlin initializes on first access. Both buttons set launchPermissionRequest, back navigation is
 * DismissAction, and the screen starts in ViewState.InitialViewState.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object GuidanceLambda6 {
    val instance: @Composable () -> Unit = {
        UserActionScreenView(
            screenTitle = stringResource(R.string.document_capture_guidance_screen_title),
            backNavigationAction = BackNavigationAction.DismissAction,
            middleContent = DocumentCaptureGuidanceComposables.guidanceLambda4,
            bottomContent = DocumentCaptureGuidanceComposables.guidanceLambda5,
            backButtonSettings = ButtonSettings(
                text = stringResource(R.string.document_capture_guidance_main_action_button_text),
                launchPermissionRequest = true,
                onClick = EmptyLambda
            ),
            extraButtonSettings = ButtonSettings(
                text = stringResource(R.string.document_capture_guidance_secondary_action_button_text),
                launchPermissionRequest = true,
                onClick = NoOpCallback2.Instance
            ),
            viewState = ViewState.InitialViewState
        )
    }
}
