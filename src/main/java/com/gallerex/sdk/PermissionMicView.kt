package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The main button goes to camera permission, or to settings when camera permission is missing; the
 * secondary button returns to the stage entry.
 */
@Composable
fun PermissionMicScreenView() {
    val viewModel: SettingsViewModel = viewModel()
    UserActionScreenView(
        title = stringResource(id = R.string.permission_screen_title),
        onClickBack = viewModel::onBackButtonClick,
        infoSection = { InfoSection() },
        photoSection = { MainImage() },
        mainActionButton = ButtonSettings(
            title = stringResource(id = R.string.permission_mic_main_action_button_text),
            isEnabled = true,
            onClick = {
                val navHostController = BaseViewModel.navController
                val navigationData = viewModel.settings
                (if (!hasCameraPermission()) {
                    // Both destinations receive the view model's settings as navigation data.
                    NavigationDestinations.PermissionSettingsDestination
                } else {
                    NavigationDestinations.PermissionCameraDestination
                }).navigateWithData(navHostController, navigationData)
            }
        ),
        secondaryActionButton = ButtonSettings(
            title = stringResource(id = R.string.permission_secondary_action_button_text),
            isEnabled = true,
            onClick = {
                StageNavigator.navigateToEntry(BaseViewModel.navController)
            }
        ),
        bottomBarLogo = viewModel.uiData.value.bottomBarLogo,
    )
}

/**
 * Two rows: the microphone info text, then the notice text, separated by a small spacer.
 */
@Composable
fun InfoSection() {
    InfoItemView(
        icons = listOf(IconItem(R.drawable.common_microphone_icon)),
        text = stringResource(id = R.string.permission_item_mic_info_text)
    )

    SpacerVertical4Dp()

    InfoItemView(
        icons = listOf(IconItem(R.drawable.common_user_alert_info_item_icon)),
        text = stringResource(id = R.string.permission_item_mic_notice_info_text)
    )
}

@Composable
fun MainImage() {
    // Only reserves space at a 1.8 aspect ratio; no image is drawn inside.
    aspectRatioRestrictedContentPlaceholder(aspectRatio = 1.8f) {}
}
