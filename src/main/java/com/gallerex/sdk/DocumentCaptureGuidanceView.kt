/*
 * Shows the guidance screen before document capture and sends the user on to the document stage
 * either by camera or by picking an image from disk. The stage event is tracked once, then every
 * action goes through the shared sdkResultRepository before navigation, so the front capture
 * method ("live" or "upload") is always recorded first. The disk option appears only when the view
 * state's configuration enables it. A picked image is scaled, stored as the main bitmap and
 * followed by navigation with a DISK source, while failures stay on this screen as view state
 * errors.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.GalleRexErrorCode

@Composable
fun DocumentScannerCaptureGuidanceView() {
    val viewModel: DocumentScannerCaptureGuidanceViewModel = viewModel()

    // Keyed on Unit, so the event is tracked once when the screen enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_CAPTURE_GUIDANCE)
    }

    val pickImageFromDiskLauncher =
        pickImageFromDisk { imageUri ->
            if (imageUri == null) {
                // A null uri sets a NoDiskAccess error and returns from the lambda, so nothing is
                // stored and no navigation happens.
                viewModel.updateViewState(
                    error =
                        BaseError.Common(
                            errorCode = GalleRexErrorCode.NoDiskAccess,
                            errorMessage = "cant load image from disk",
                        ),
                )
                return@pickImageFromDisk
            }

            try {
                // If loadScaledBitmap returns null, no main bitmap is stored, but the method is
                // still set to "upload" and navigation with DISK still runs.
                val bitmap = loadScaledBitmap(SdkInitializer.appContext, imageUri)
                bitmap?.let { AppComponent.documentStageUseCases().updateResult.sdkResultRepository.setMainBitmap(it) }
                AppComponent.documentStageUseCases().updateResult.sdkResultRepository.setFrontCaptureMethod("upload")

                viewModel.navigateToDocumentStage(ResultImageSource.DISK)
            } catch (e: Exception) {
                // Any exception from loading or storing leaves the user on this screen with an
                // error that has a message but no explicit error code.
                viewModel.updateViewState(
                    error = BaseError.Common(errorMessage = "cant load image"),
                )
            }
        }

    val viewState = viewModel.viewState.value

    // The data may be null; the check against true below then hides the secondary button, just as
    // a false flag does.
    val configuration = viewState.data
    val context = LocalContext.current

    val title = stringResource(R.string.document_capture_guidance_screen_title)

    UserActionScreenView(
        title = title,
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = { InfoSection() },
        headerContent = { MainImage() },
        primaryButton = ButtonSettings(
            buttonText = stringResource(R.string.document_capture_guidance_main_action_button_text),
                enabled = true,
        ) {
            // The method is recorded before navigating, so the document stage reads "live" for a
            // camera capture.
            AppComponent.documentStageUseCases().updateResult.sdkResultRepository.setFrontCaptureMethod("live")

            viewModel.navigateToDocumentStage(ResultImageSource.CAMERA)
        },
        secondaryButton = if (configuration?.isUploadFromDiskEnabled == true) {
            ButtonSettings(
                buttonText = stringResource(R.string.document_capture_guidance_secondary_action_button_text),
                enabled = true,
            ) {
                // The picker opens when media permission is held or preferredSide is BACK; for
                // example, no permission and a FRONT side skip the picker and go straight to the
                // document stage with "upload" and DISK.
                if (hasMediaPermission() || viewModel.preferredSide == CameraFacing.BACK) {
                    pickImageFromDiskLauncher.launch(Unit)
                } else {
                    AppComponent.documentStageUseCases().updateResult.sdkResultRepository.setFrontCaptureMethod("upload")

                    viewModel.navigateToDocumentStage(ResultImageSource.DISK)
                }
            }
        } else {
            null
        },
        viewState = viewState.bottomBarLogo,
    )
}

@Composable
private fun InfoSection() {
    // Four guidance items are shown in a fixed order, each separated by a 4dp vertical spacer.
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
    // Illustration shown with a fixed 1.8 aspect ratio
    AspectRatioRestrictedContentPlaceholder(1.8f) {
        Image(
            painter = painterResource(R.drawable.document_capture_guidance_main_image),
            contentDescription = null,
        )
    }
}
