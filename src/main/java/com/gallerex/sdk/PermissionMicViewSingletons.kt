/*
 * Holds the microphone-permission screen's composable lambdas as top-level values, so each lambda
 * is built once and the same instance is reused. lambda1 and lambda4 render the same info section,
 * and lambda2 and lambda5 render the same main image. lambda6 puts the info section and main image
 * into a full screen.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

val `permissionMi－lambda1`: @Composable ColumnScope.() -> Unit = { PermissionMicInfoSection() }

val `permissionMi－lambda2`: @Composable ColumnScope.() -> Unit = { PermissionMicMainImage() }

/**
 * fillMaxHeight takes the full available height, and aspectRatio(1f) then asks for an equal width:
 * a 200dp-tall slot gives a 200dp square when the width allows it.
 */
val `permissionMi－lambda3`: @Composable () -> Unit = { TintedImage(
    Modifier.fillMaxHeight().aspectRatio(1f),
    R.drawable.permission_mic_main_image,
    contentDescriptionRes = R.string.permission_mic_main_image_content_description
) }

val lambda4: @Composable ColumnScope.() -> Unit = { PermissionMicInfoSection() }

val lambda5: @Composable ColumnScope.() -> Unit = { PermissionMicMainImage() }

// Full permission screen with no-op actions
val lambda6: @Composable () -> Unit = {
    UserActionScreenView(
        stringResource(R.string.permission_screen_title),
        {},
        lambda4,
        lambda5,
        primaryButton = ButtonSettings(
            stringResource(R.string.permission_mic_main_action_button_text),
            true
        ) {},
        secondaryButton = ButtonSettings(
            stringResource(R.string.permission_secondary_action_button_text),
            true
        ) {}
    )
}
