/*
 * Building blocks for the camera permission screen: content slots forward to
 * PermissionCameraMainContent or PermissionCameraMainImage, one slot draws a square tinted image,
 * and a private lambda assembles UserActionScreenView from the legacy slots. The lambdas share no
 * state.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

// Composable lambdas shared by the permission camera screen.
object PermissionCameraComposables {

    /**
     * Only forwards to PermissionCameraMainContent; MainContentLegacyPreview makes the identical
     * call.
     */
    val MainContent: @Composable ColumnScope.() -> Unit = {
        PermissionCameraMainContent()
    }

    /**
     * Draws PermissionCameraMainImage inside the column scope, the same call
     * MainImageLegacyPreview makes.
     */
    val MainContentPreview: @Composable ColumnScope.() -> Unit = {
        PermissionCameraMainImage()
    }

    /**
     * fillMaxHeight followed by aspectRatio(1f) makes the width equal the available height, so a
     * 200dp-tall slot gives a 200dp square.
     */
    val MainImage: @Composable () -> Unit = {
        TintedImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            drawableId = R.drawable.permission_camera_main_image,
            contentDescriptionId = R.string.permission_camera_main_image_content_description
        )
    }

    val MainContentLegacyPreview: @Composable ColumnScope.() -> Unit = {
        PermissionCameraMainContent()
    }

    val MainImageLegacyPreview: @Composable ColumnScope.() -> Unit = {
        PermissionCameraMainImage()
    }

    /**
     * Both buttons are enabled, but their actions and the title accessibility handler are empty
     * lambdas, so taps do nothing; the content and image come from the legacy slots above.
     */
    private val LegacyContent: @Composable () -> Unit = {
        UserActionScreenView(
            screenTitle = stringResource(id = R.string.permission_screen_title),
            screenTitleA11yEventHandler = {},
            mainContent = MainContentLegacyPreview,
            mainImage = MainImageLegacyPreview,
            mainActionButton = ButtonSettings(
                text = stringResource(id = R.string.permission_camera_main_action_button_text),
                enabled = true,
                action = {}
            ),
            secondaryActionButton = ButtonSettings(
                text = stringResource(id = R.string.permission_secondary_action_button_text),
                enabled = true,
                action = {}
            ),
            viewState = ViewState.InitialViewState
        )
    }
}
