/*
 * Supplies the Compose content for a selfie capture guidance screen, mirroring the permission
 * screen's layout. The internal lambdas expose the selfie info section, the main image and a
 * square placeholder image. The private content lambda builds the screen title and two
 * ButtonSettings from string resources. It then passes them, along with private lambdas for the
 * same info section and image, to UserActionScreenView in ViewState.InitialViewState.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal val selfieCaptureGuidanceInfoSectionComposable: @Composable ColumnScope.() -> Unit =
    @Composable { selfie_info_section() }
internal val selfieCaptureGuidanceMainImageComposable: @Composable ColumnScope.() -> Unit =
    @Composable { selfie_main_image() }
internal val selfieCaptureGuidanceMainImagePlaceHolderComposable: @Composable () -> Unit =
    @Composable {
        // The placeholder takes the full available height and a 1:1 ratio, so its width equals
        // that height whenever the width constraints allow it.
        TintedImage(
            modifier = Modifier.fillMaxHeight().aspectRatio(1f, false),
            drawableRes = R.drawable.selfie_capture_guidance_main_image,
            contentDescription = R.string.selfie_video_capture_guidance_main_image_content_description
        )
    }

/**
 * The info section and main image are wrapped again here, so the screen below receives its own
 * lambda instances.
 */
private val selfieCaptureGuidanceInfoSectionContentComposable: @Composable ColumnScope.() -> Unit =
    @Composable { selfie_info_section() }
private val selfieCaptureGuidanceMainImageContentComposable: @Composable ColumnScope.() -> Unit =
    @Composable { selfie_main_image() }
private val selfieCaptureGuidanceContent: @Composable () -> Unit = @Composable {
    val title: String = stringResource(id = R.string.document_capture_guidance_screen_title)

    val mainButtonSettings = ButtonSettings(
        buttonTitle = stringResource(id = R.string.selfie_capture_guidance_main_action_button_text),
        buttonEnabled = true,
        action = {}
    )

    val secondaryButtonSettings = ButtonSettings(
        buttonTitle = stringResource(id = R.string.selfie_capture_guidance_secondary_action_button_text),
        buttonEnabled = true,
        action = {}
    )

    // Both buttons are enabled from the start, and the back action is an empty lambda; the screen
    // begins in ViewState.InitialViewState.
    UserActionScreenView(
        screenTitle = title,
        onBackAction = {},
        infoSectionContent = selfieCaptureGuidanceInfoSectionContentComposable,
        mainImageContent = selfieCaptureGuidanceMainImageContentComposable,
        mainButtonSettings = mainButtonSettings,
        secondaryButtonSettings = secondaryButtonSettings,
        currentViewState = ViewState.InitialViewState
    )
}
