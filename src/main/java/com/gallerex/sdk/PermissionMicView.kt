/*
 * Compose UI for the microphone-permission screen. PermissionMicScreenView builds a
 * UserActionScreenView whose primary button goes to the camera-permission screen when camera
 * permission is missing, or else straight to selfie video capture, passing the SettingsViewModel's
 * settings along. Its secondary button returns to the stage entry, and back navigates back.
 * PermissionMicInfoSection shows two icon-and-text info rows, and PermissionMicMainImage wraps its
 * image in an aspect-ratio placeholder.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun PermissionMicScreenView() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
    // reuses the same settings.
    val viewModel: SettingsViewModel = viewModel()
    UserActionScreenView(
        title = stringResource(id = R.string.permission_screen_title),
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = `permissionMi－lambda1`,
        headerContent = `permissionMi－lambda2`,
        primaryButton = ButtonSettings(
            buttonText = stringResource(id = R.string.permission_mic_main_action_button_text),
            enabled = true,
            onClick = {
                val navHostController = BaseViewModel.navHostController
                val navigationData = viewModel.settings
                (if (!hasCameraPermission()) {
                    NavigationDestinations.PermissionCameraDestination
                } else {
                    NavigationDestinations.SelfieVideoCameraDestination
                }).navigateWithData(navHostController, navigationData)
            }
        ),
        secondaryButton = ButtonSettings(
            buttonText = stringResource(id = R.string.permission_secondary_action_button_text),
            enabled = true,
            onClick = {
                StageNavigator.navigateToEntry(BaseViewModel.navHostController)
            }
        ),
        viewState = viewModel.viewState.value.bottomBarLogo,
    )
}

@Composable
internal fun PermissionMicInfoSection() {
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_microphone_icon)),
        descriptionText = stringResource(id = R.string.permission_item_mic_info_text)
    )

    SpacerVertical4Dp()

    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_user_alert_info_item_icon)),
        descriptionText = stringResource(id = R.string.permission_item_mic_notice_info_text)
    )
}

@Composable
internal fun PermissionMicMainImage() {
    // The microphone image, at a 1.8 aspect ratio.
    AspectRatioRestrictedContentPlaceholder(1.8f, `permissionMi－lambda3`)
}
