/*
 * Shows the guidance step before the selfie photo is taken: a header image, three tips and a main
 * button. On first composition it records the guidance-stage event. Pressing the button reads the
 * selfie photo stage from the view model and navigates with the shared BaseViewModel navigation
 * controller. It goes either straight to the next screen or to a permission screen, depending on
 * whether the permission is already granted.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun SelfieCaptureGuidanceView() {
    val viewModel: SelfiePhotoCaptureGuidanceViewModel = viewModel()

    // Keyed on the view model, so the event is sent once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(viewModel) {
        BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_SELFIE_CAPTURE_GUIDANCE)
    }

    val state = viewModel.viewState.value

    val screenTitle = stringResource(R.string.selfie_capture_guidance_screen_title)
    val bottomBarLogoSettings = state.bottomBarLogo
    val mainActionButtonSettings = ButtonSettings(
        buttonText = stringResource(R.string.selfie_capture_guidance_main_action_button_text),
        enabled = true,
        onClick = {
            val selfiePhotoStage = viewModel.state.selfiePhoto
            val navController = BaseViewModel.navHostController
            val navigationArgs =
                SelfiePhotoStageNavigationData(selfiePhotoStage, ResultImageSource.CAMERA)
            // Without the needed permission the user is sent to the permission screen first
            when (navigationArgs.resultImageSource) {
                // The permission is checked at click time. For example, if it was granted in
                // system settings after this screen appeared, the next tap goes straight to the
                // scanner route.
                ResultImageSource.CAMERA -> {
                    val route =
                        if (hasCameraPermission()) SelfiePhotoStageRoute.SelfiePhotoScannerRoute else SelfiePhotoStageRoute.SelfiePhotoPermissionCameraRoute
                    route.navigate(navController, navigationArgs)
                }
                ResultImageSource.DISK -> {
                    val route =
                        if (hasMediaPermission()) SelfiePhotoStageRoute.SelfiePhotoQualityCheckerRoute else SelfiePhotoStageRoute.SelfiePhotoPermissionDiskRoute
                    route.navigate(navController, navigationArgs)
                }
            }
        }
    )
    // Back press is delegated to the shared navigation helper, and the bottom logo settings come
    // from the view state read above.
    UserActionScreenView(
        title = screenTitle,
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = { InfoSection() },
        primaryButton = mainActionButtonSettings,
        viewState = bottomBarLogoSettings,
        headerContent = { MainImage() }
    )
}

@Composable
private fun InfoSection() {
    // The three tips are rendered in a fixed order, separated by 4 dp vertical spacers.
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.selfie_capture_guidance_lamp_item_icon)),
        descriptionText = stringResource(R.string.selfie_capture_guidance_item_light_info_text)
    )
    SpacerVertical4Dp()
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_user_item_icon)),
        descriptionText = stringResource(R.string.selfie_capture_guidance_item_user_info_text)
    )
    SpacerVertical4Dp()
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_document_info_item_icon)),
        descriptionText = stringResource(R.string.selfie_capture_guidance_item_document_info_text)
    )
}

@Composable
private fun MainImage() {
    AspectRatioRestrictedContentPlaceholder(1.8f) {
        Image(
            modifier = Modifier.wrapContentSize(),
            painter = painterResource(R.drawable.selfie_capture_guidance_main_image),
            contentDescription = stringResource(R.string.selfie_capture_guidance_main_image_content_description)
        )
    }
}
