/*
 * Builds the guidance screen shown before selfie video capture: a header image, three
 * icon-and-text hints and one action button. The public composable gets a ReviewViewModel from the
 * ambient ViewModelStoreOwner and reports a tracking event once. It passes the view state's
 * bottomBarLogo and the view model's params into the shared screen layout and navigation. At click
 * time, the button picks the next destination from the current microphone and camera permission
 * state. MainImage and InfoSection are private and only fill the header and body slots.
 */
package com.gallerex.sdk

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
private fun MainImage() {
    // The 1.8f ratio goes to the placeholder, and the image inside fills its height while keeping
    // a 1:1 shape.
    AspectRatioRestrictedContentPlaceholder(1.8f) {
        TintedImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f, false),
            iconRes = R.drawable.selfie_video_capture_guidance_main_image,
            contentDescriptionRes = R.string.selfie_video_capture_guidance_main_image_content_description
        )
    }
}

@Composable
private fun InfoSection() {

    val userInfoItemTextText =
        stringResource(R.string.selfie_video_capture_guidance_item_user_info_text)
    InfoItemView(
        iconLayerItems = listOf(
            IconLayerItem(
                drawableResId = R.drawable.common_user_item_icon
            )
        ),
        descriptionText = userInfoItemTextText
    )
    // Spacers only sit between items, so none follows the last hint.
    SpacerVertical4Dp()

    val speakerInfoItemTextText =
        stringResource(R.string.selfie_video_capture_guidance_item_speaker_info_text)
    // The speaker icon is two layers: the foreground is tinted with the theme's
    // backgroundContentColor, while the background layer is given no explicit color.
    InfoItemView(
        iconLayerItems = listOf(
            IconLayerItem(R.drawable.selfie_video_capture_guidance_speaker_item_icon_background),
            IconLayerItem(
                drawableResId = R.drawable.selfie_video_capture_guidance_speaker_item_icon_foreground,
                color = MaterialTheme.themeColors.backgroundContentColor
            )
        ),
        descriptionText = speakerInfoItemTextText
    )
    SpacerVertical4Dp()

    val timerInfoItemTextText =
        stringResource(R.string.selfie_video_capture_guidance_item_timer_info_text)
    InfoItemView(
        iconLayerItems = listOf(
            IconLayerItem(
                drawableResId = R.drawable.common_timer_item_icon
            )
        ),
        descriptionText = timerInfoItemTextText
    )
}

@Composable
fun SelfieVideoCaptureGuidanceView() {
    // Composing this screen where no ViewModelStoreOwner is provided throws IllegalStateException
    // here instead of building a view model.
    val owner =
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: ReviewViewModel = viewModel(owner)
    // Keyed on Unit, so the event is reported once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_VIDEO_CAPTURE_GUIDANCE)
    })
    // bottomBarLogo below is read from viewState.value at the time of composition.
    with(viewModel.viewState.value) {
        // Back navigation goes through the shared BaseViewModel companion, not through this view
        // model.
        UserActionScreenView(
            title = stringResource(R.string.selfie_video_capture_guidance_screen_title),
            onBackButtonClick = BaseViewModel.Companion::navigateBack,
            headerContent = { MainImage() },
            bodyContent = { InfoSection() },
            viewState = bottomBarLogo,
            primaryButton = ButtonSettings(
                buttonText = stringResource(R.string.selfie_video_capture_guidance_main_action_button_text),
                onClick = {
                    // Ask for the microphone first, then the camera, before moving on
                    val destination =
                        if (ContextCompat.checkSelfPermission(
                                SdkInitializer.appContext,
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // The microphone is granted here: with the camera also granted, go to
                            // the camera destination, otherwise to the camera permission destination.
                            if (hasCameraPermission()) {
                                // Only reached when both RECORD_AUDIO and the camera are granted;
                                // params are passed along as for the other destinations.
                                NavigationDestinations.SelfieVideoCameraDestination
                            } else {
                                NavigationDestinations.PermissionCameraDestination
                            }
                        } else {
                            // Taken whenever RECORD_AUDIO is missing, whatever the camera state;
                            // because the check runs on each click, a later grant is picked up on
                            // the next press.
                            NavigationDestinations.PermissionMicDestination
                        }
                    destination.navigateWithData(
                        BaseViewModel.navHostController,
                        viewModel.params
                    )
                },
                enabled = true
            )
        )
    }
}
