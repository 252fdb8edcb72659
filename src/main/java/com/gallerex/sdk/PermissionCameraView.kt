/*
 * Shows the camera permission screen: it tracks the permission stage once on entry, then renders a
 * user action layout with an illustration, two info rows and two buttons. The primary button picks
 * a route from the concrete type of the navigation view model's navigation data, going to the
 * document, selfie photo, selfie video or proof of address scanner, and any other type throws. The
 * secondary button goes back to the stage entry, and back navigation uses the shared base view
 * model helper.
 */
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

    // Keyed on Unit, so the stage event is tracked once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.CAMERA_ACCESS_PERMISSION)
    }

    val viewState = navigationViewModel.viewState.value

    // The branch is chosen when the button is clicked, not during composition. Document scans
    // start at the front side with NFC switched off, and proof of address is forced to a single
    // side, by copying the navigation data before navigating.
    val primaryButtonSettings = ButtonSettings(
        buttonText = stringResource(R.string.permission_camera_main_action_button_text),
        enabled = true,
        onClick = {
            when (val navigationData = navigationViewModel.navigationData) {
                is DocumentArgs ->
                    DocumentNavigator.DocumentCountryScannerFrontRoute.instance.navigateWithStageData(
                        BaseViewModel.navHostController, navigationData.copy(isNfcEnabled = false)
                    )

                is SelfiePhotoStageNavigationData ->
                    SelfiePhotoStageRoute.SelfiePhotoScannerRoute.navigate(BaseViewModel.navHostController, navigationData)

                is SelfieVideoStageNavigationData ->
                    NavigationDestinations.SelfieVideoCameraDestination.navigateWithData(BaseViewModel.navHostController, navigationData)

                is ProofOfAddressStageNavigationData ->
                    ProofOfAddressNavigator.ProofOfAddressScannerFront.navigateWithData(
                        BaseViewModel.navHostController, navigationData.copy(isTwoSided = false)
                    )

                else -> throw UnsupportedOperationException()
            }
        })

    val secondaryButtonSettings = ButtonSettings(
        buttonText = stringResource(R.string.permission_secondary_action_button_text),
        enabled = true,
        onClick = { StageNavigator.navigateToEntry(BaseViewModel.navHostController) })

    UserActionScreenView(
        title = stringResource(R.string.permission_screen_title),
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        headerContent = { MainImage() },
        bodyContent = { InfoSection() },
        primaryButton = primaryButtonSettings,
        secondaryButton = secondaryButtonSettings,
        viewState = viewState.bottomBarLogo,
    )
}

@Composable
private fun InfoSection() {
    // Two rows, the camera use explanation and then a notice, separated by a 4 dp spacer.
    InfoItemView(iconLayerItems = listOf(IconLayerItem(drawableResId = R.drawable.permission_camera_info_item_icon)),
        descriptionText = stringResource(R.string.permission_item_camera_info_text))

    SpacerVertical4Dp()

    InfoItemView(iconLayerItems = listOf(IconLayerItem(drawableResId = R.drawable.common_user_alert_info_item_icon)),
        descriptionText = stringResource(R.string.permission_item_camera_notice_info_text))
}

@Composable
private fun MainImage() {
    // Holds the header illustration to a 1.8 aspect ratio, and the image is scaled to fit inside
    // it without cropping.
    AspectRatioRestrictedContentPlaceholder(1.8f) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.permission_camera_main_image),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize()
        )
    }
}
