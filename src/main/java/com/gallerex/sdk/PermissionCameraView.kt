package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun PermissionCameraScreenView() {
    val navigationViewModel = viewModel<NavigationViewModel>()

    // Keyed on Unit, so the event is tracked once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(AnalyticsEvent.CAMERA_ACCESS_PERMISSION)
    }

    val viewState = navigationViewModel.viewState.value

    // Proceeding opens the scanner for the current stage. Documents continue with NFC turned off
    // and proof of address with one side only. Any other stage data throws
    // UnsupportedOperationException.
    val primaryButtonSettings = ButtonSettings(
        title = stringResource(R.string.permission_camera_main_action_button_text),
        isVisible = true,
        onClick = {
            when (val navigationData = navigationViewModel.stageNavigationData) {
                is DocumentStageNavigationData ->
                    DocumentCountryScannerFrontRoute.instance.navigateWithStageData(
                        BaseViewModel.navHostController, navigationData.copy(isNfcEnabled = false)
                    )

                is SelfiePhotoStageNavigationData ->
                    SelfiePhotoScannerRoute.instance.navigate(BaseViewModel.navHostController, navigationData)

                is SelfieVideoStageNavigationData ->
                    SelfieVideoScannerRoute.instance.navigate(BaseViewModel.navHostController, navigationData)

                is ProofOfAddressStageNavigationData ->
                    ProofOfAddressScannerFrontRoute.instance.navigateWithStageData(
                        BaseViewModel.navHostController, navigationData.copy(isTwoSided = false)
                    )

                else -> throw UnsupportedOperationException()
            }
        })

    // Declining goes to the entry destination through StageNavigator instead of opening a scanner.
    val secondaryButtonSettings = ButtonSettings(
        title = stringResource(R.string.permission_secondary_action_button_text),
        isVisible = true,
        onClick = { StageNavigator.navigateToEntry(BaseViewModel.navHostController) })

    UserActionScreenView(
        title = stringResource(R.string.permission_screen_title),
        onBackButtonClick = navigationViewModel::onBackButtonClick,
        mainImageSection = { MainImage() },
        infoSection = { InfoSection() },
        primaryButtonSettings = primaryButtonSettings,
        secondaryButtonSettings = secondaryButtonSettings,
        logo = viewState.bottomBarLogo,
    )
}

@Composable
internal fun InfoSection() {
    InfoItemView(icons = listOf(IconLayerItem(resId = R.drawable.permission_camera_info_item_icon)),
        text = stringResource(R.string.permission_item_camera_info_text))

    SpacerVertical4Dp()

    InfoItemView(icons = listOf(IconLayerItem(resId = R.drawable.common_user_alert_info_item_icon)),
        text = stringResource(R.string.permission_item_camera_notice_info_text))
}

@Composable
internal fun MainImage() {
    // The image area keeps an aspect ratio of 1.8, and Fit scales the vector inside it without
    // cropping.
    aspectRatioRestrictedContentPlaceholder(aspectRatio = 1.8f) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.permission_camera_main_image),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize()
        )
    }
}
