/*
 * Renders the proof-of-address capture guidance screen: four tips, a header image and buttons that
 * lead to a live camera stage or a disk-sourced image stage. Choices go through the shared
 * sdkResultRepository from AppComponent.stageUseCases(), which receives the picked bitmap or the
 * front capture method before navigateToStage runs. Failed or cancelled disk picks stay on this
 * screen and set an error in the view state. Nothing renders until the view state holds data, and
 * the upload button depends on that data.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlin.collections.listOf

@Composable
fun ProofOfAddressScannerCaptureGuidanceView() {
    val viewModel: ProofOfAddressScannerCaptureGuidanceViewModel = viewModel()

    val imagePickerLauncher = pickImageFromDisk { uri ->
        if (uri != null) {
            try {
                // If the bitmap loads as null, nothing is stored, but navigation to the disk stage
                // still happens.
                loadScaledBitmap(SdkInitializer.appContext, uri)?.let { bitmap ->
                    AppComponent.stageUseCases().updateResult.sdkResultRepository.setMainBitmap(bitmap)
                }
                viewModel.navigateToStage(ResultImageSource.DISK)
            } catch (e: Exception) {
                viewModel.updateViewState(
                    error = BaseError.Common(
                        GalleRexErrorCode.NoDiskAccess,
                        errorMessage = "cant load image from disk",
                    )
                )
            }
        } else {
            viewModel.updateViewState(
                error = BaseError.Common(
                    GalleRexErrorCode.NoDiskAccess,
                    errorMessage = "cant load image from disk",
                )
            )
        }
    }

    // Returns before any UI is built while viewState has no data, so the screen stays blank until
    // the view model fills it.
    val capture = viewModel.viewState.value.data ?: return

    UserActionScreenView(
        title = stringResource(R.string.document_capture_guidance_screen_title),
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = { InfoSection() },
        headerContent = { MainImage() },
        primaryButton = ButtonSettings(
            buttonText = stringResource(R.string.document_capture_guidance_main_action_button_text),
            enabled = true,
            onClick = {
                AppComponent.stageUseCases().updateResult.sdkResultRepository.setFrontCaptureMethod("live")
                viewModel.navigateToStage(ResultImageSource.CAMERA)
            },
        ),
        secondaryButton = if (capture.isUploadFromDiskEnabled) {
            ButtonSettings(
                buttonText = stringResource(R.string.document_capture_guidance_secondary_action_button_text),
                enabled = true,
                onClick = {
                    if (hasMediaPermission() || viewModel.preferredCamera == CameraFacing.BACK) {
                        imagePickerLauncher.launch(Unit)
                    } else {
                        AppComponent.stageUseCases().updateResult.sdkResultRepository.setFrontCaptureMethod("upload")
                        viewModel.navigateToStage(ResultImageSource.DISK)
                    }
                },
            )
        } else null,
        viewState = viewModel.viewState.value.bottomBarLogo,
    )
}

/**
 * Stacks four tip rows with 4dp spacers between them, none after the last.
 */
@Composable
private fun InfoSection() {
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_borders_info_item_icon)),
        descriptionText = stringResource(R.string.document_capture_guidance_item_borders_info_text),
    )
    SpacerVertical4Dp()
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.document_capture_guidance_contrast_info_item_icon)),
        descriptionText = stringResource(R.string.document_capture_guidance_item_contrast_info_text),
    )
    SpacerVertical4Dp()
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.document_capture_guidance_no_reflections_info_item_icon)),
        descriptionText = stringResource(R.string.document_capture_guidance_item_no_reflections_info_text),
    )
    SpacerVertical4Dp()
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_document_info_item_icon)),
        descriptionText = stringResource(R.string.document_capture_guidance_item_document_info_text),
    )
}

@Composable
private fun MainImage() {
    // The header image sits inside a placeholder given a fixed ratio of 1.8.
    AspectRatioRestrictedContentPlaceholder(1.8f) {
        Image(
            painter = painterResource(R.drawable.proof_of_address_capture_guidance_main_image),
            contentDescription = null,
        )
    }
}
