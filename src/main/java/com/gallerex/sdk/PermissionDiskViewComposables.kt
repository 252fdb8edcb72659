/*
 * Supplies the Compose content for a permission screen about disk or document access. The internal
 * lambdas expose the info section, the header image and a square placeholder image. The private
 * screen lambda reads the title and two button labels from string resources and wraps the labels
 * in ButtonSettings. It then hands these to UserActionScreenView together with private lambdas
 * that render the same info section and image.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal val permissionDiskViewInfoSectionComposable: @Composable ColumnScope.() -> Unit =
    @Composable { PermissionDiskInfoSection() }
internal val permissionDiskViewMainImageComposable: @Composable ColumnScope.() -> Unit =
    @Composable { PermissionDiskMainImage() }
/**
 * fillMaxHeight runs first, so the height is fixed before aspectRatio(1.0f, false) shapes a
 * square; false makes it try the incoming width constraints before the height ones.
 */
internal val permissionDiskViewPlaceHolderComposable: @Composable () -> Unit =
    @Composable {
        TintedImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1.0f, false),
            iconRes = R.drawable.common_document_main_image,
            contentDescriptionRes = R.string.permission_document_main_image_content_description
        )
    }

/**
 * These render the same composables as the internal lambdas above; the screen below passes this
 * pair as bodyContent and headerContent.
 */
private val permissionDiskViewInfoSectionContentComposable: @Composable ColumnScope.() -> Unit =
    @Composable { PermissionDiskInfoSection() }
private val permissionDiskViewMainImageContentComposable: @Composable ColumnScope.() -> Unit =
    @Composable { PermissionDiskMainImage() }
private val permissionDiskView: @Composable () -> Unit = @Composable {
    // stringResource reads the current configuration, so the title and both labels follow the
    // active locale and are re-read on recomposition.
    val title: String = stringResource(id = R.string.permission_screen_title)

    val mainButtonSettings = ButtonSettings(
        buttonText = stringResource(id = R.string.permission_document_main_action_button_text),
        enabled = true,
        onClick = {}
    )

    val secondaryButtonSettings = ButtonSettings(
        buttonText = stringResource(id = R.string.permission_secondary_action_button_text),
        enabled = true,
        onClick = {}
    )

    // The screen always opens in CustomImageSource.NoCustomImage, and both buttons are always enabled.
    UserActionScreenView(
        title = title,
        onBackButtonClick = {},
        bodyContent = permissionDiskViewInfoSectionContentComposable,
        headerContent = permissionDiskViewMainImageContentComposable,
        primaryButton = mainButtonSettings,
        secondaryButton = secondaryButtonSettings,
        viewState = CustomImageSource.NoCustomImage
    )
}
