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
    val viewModel: DocumentCaptureGuidanceViewModel = viewModel()

    // Keyed on Unit, so the event is tracked once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_CAPTURE_GUIDANCE)
    }

    val pickImageFromDiskLauncher =
        pickImageFromDisk { imageUri ->
            if (imageUri == null) {
                // A null Uri means no image came back from the picker; this is reported as
                // NoDiskAccess and no navigation happens.
                viewModel.updateViewState(
                    error =
                        BaseError.CommonError(
                            galleRexErrorCode = GalleRexErrorCode.NoDiskAccess,
                            message = "cant load image from disk",
                        ),
                )
                return@pickImageFromDisk
            }

            try {
                // If the bitmap is null, nothing is stored, but the capture method is still set
                // and navigation still goes ahead.
                val bitmap = SdkInitializer.appContext.loadScaledBitmap(imageUri)
                bitmap?.let { AppComponent.stageRepository.sdkResultHolder7.sdkResultRepository.setCapturedBitmap(it) }
                // "upload" marks the disk path; the camera button sets "live" instead.
                AppComponent.stageRepository.sdkResultHolder5.sdkResultRepository.setCaptureMethod("upload")

                viewModel.navigateToDocumentStage(ResultImageSource.DISK)
            } catch (e: Exception) {
                // Any failure while loading stays on this screen with a generic error.
                viewModel.updateViewState(
                    error = BaseError.CommonError(message = "cant load image"),
                )
            }
        }

    val viewState = viewModel.viewState.value

    val configuration = viewState.data
    val context = LocalContext.current

    val title = stringResource(R.string.document_capture_guidance_screen_title)

    UserActionScreenView(
        title = title,
        onBackButtonClicked = viewModel::onBackButtonClick,
        dataContent = { InfoSection() },
        illustrationContent = { MainImage() },
        mainButtonSettings = ButtonSettings(
            title = stringResource(R.string.document_capture_guidance_main_action_button_text),
        ) {
            AppComponent.stageRepository.sdkResultHolder5.sdkResultRepository.setCaptureMethod("live")

            viewModel.navigateToDocumentStage(ResultImageSource.CAMERA)
        },
        secondaryButtonSettings = if (configuration?.isUploadFromDiskEnabled == true) {
            ButtonSettings(
                title = stringResource(R.string.document_capture_guidance_secondary_action_button_text),
            ) {
                // The picker opens here only with media permission or a BACK preferred side.
                // Otherwise the DISK stage is opened directly, still marked as "upload".
                if (context.hasMediaPermission() || viewModel.preferredSide == CameraFacing.BACK) {
                    pickImageFromDiskLauncher.launch(Unit)
                } else {
                    AppComponent.stageRepository.sdkResultHolder5.sdkResultRepository.setCaptureMethod("upload")

                    viewModel.navigateToDocumentStage(ResultImageSource.DISK)
                }
            }
        } else {
            null
        },
        bottomNavigationActionPanelLogo = viewState.bottomBarLogo,
    )
}

@Composable
fun InfoSection() {
    InfoItemView(
        icons = listOf(InfoItemIcon(R.drawable.common_borders_info_item_icon)),
        text = stringResource(R.string.document_capture_guidance_item_borders_info_text),
    )
    InfoItemSpacer()
    InfoItemView(
        icons = listOf(InfoItemIcon(R.drawable.document_capture_guidance_contrast_info_item_icon)),
        text = stringResource(R.string.document_capture_guidance_item_contrast_info_text),
    )
    InfoItemSpacer()
    InfoItemView(
        icons = listOf(InfoItemIcon(R.drawable.document_capture_guidance_no_reflections_info_item_icon)),
        text = stringResource(R.string.document_capture_guidance_item_no_reflections_info_text),
    )
    InfoItemSpacer()
    InfoItemView(
        icons = listOf(InfoItemIcon(R.drawable.common_document_info_item_icon)),
        text = stringResource(R.string.document_capture_guidance_item_document_info_text),
    )
}

@Composable
fun MainImage() {
    // Illustration shown with a fixed 1.8 aspect ratio
    IllustrationContainer(1.8f) {
        Image(
            painter = painterResource(R.drawable.document_capture_guidance_main_image),
            contentDescription = null,
        )
    }
}
