/*
 * Renders the proof-of-address guidance screen and sends the user on to a capture source. The
 * screen takes its state from a view model scoped to the nearest ViewModelStoreOwner; that state's
 * data sets the title and decides whether a disk-upload button is shown. The primary button
 * records "live" as the front capture method and hands off through onImageCaptured(CAMERA). The
 * secondary button opens an image picker when media permission is granted, and the picked image is
 * decoded, stored as the main bitmap and handed off with onImageCaptured(DISK). Without that
 * permission it records "upload" and hands off with DISK at once.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.GalleRexErrorCode

/**
 * Proof of address document guidance screen
 * */
@Composable
internal fun ProofOfAddressDocumentGuidanceView() {
    @Composable
    fun getViewModel():ProofOfAddressDocumentGuidanceViewModel  {
        // checkNotNull throws IllegalStateException with this message when composition provides no
        // owner, so the screen stops here instead of building a view model with no scope.
        val owner: ViewModelStoreOwner = checkNotNull(value = LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // With a null key the instance is keyed by class, so any caller asking the same owner for
        // ProofOfAddressDocumentGuidanceViewModel gets this same instance. Extras fall back to Empty when the
        // owner has no default factory.
        return viewModel(
            modelClass = ProofOfAddressDocumentGuidanceViewModel::class.java,
            viewModelStoreOwner = owner,
            key = null,
            factory = null,
            extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
        )
    }

    // getViewModel is called on every recomposition, but the store holds the instance, so each
    // call returns the same view model.
    val viewModel: ProofOfAddressDocumentGuidanceViewModel = getViewModel()

    // The picker callback receives null when no image comes back; that case and any exception
    // while decoding both end in the same NoDiskAccess error state.
    val imagePickerLauncher = pickImageFromDisk { uri ->
        if (uri == null) { // the picker returned no image
            viewModel.updateViewState(
                error = BaseError.Common(
                    errorMessage = "cant load image from disk",
                    errorCode = GalleRexErrorCode.NoDiskAccess
                )
            )
        } else {
            try {
                val bitmap =
                    loadScaledBitmap(SdkInitializer.appContext, uri)
                // A null bitmap is not stored, yet onImageCaptured(DISK) still runs below.
                bitmap?.let {
                    AppComponent.stageUseCases().updateResult.sdkResultRepository.setMainBitmap(
                        it
                    )
                }
                viewModel.onImageCaptured(ResultImageSource.DISK)
            } catch (e: Exception) {
                viewModel.updateViewState(
                    error = BaseError.Common(
                        errorMessage = "cant load image from disk",
                        errorCode = GalleRexErrorCode.NoDiskAccess
                    )
                )
            }
        }
    }
    val viewState = viewModel.viewState.value
    // If the state has no data, orEmpty turns the null into an empty title; otherwise the title
    // template's format argument is filled with the document name string.
    val screenTitle: String = viewState.data?.let { d ->
        String.format(
            stringResource(id = R.string.proof_of_address_document_upload_screen_title),
            stringResource(id = d.documentNameStringId)
        )
    }.orEmpty()
    UserActionScreenView(
        title = screenTitle,
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = { InfoSection() },
        headerContent = { MainImage() },
        viewState = viewState.bottomBarLogo,
        secondaryButton = if (viewState.data?.isUploadFromDiskEnabled == true) {
            ButtonSettings(
                buttonText = stringResource(id = R.string.document_capture_guidance_secondary_action_button_text),
                enabled = true
            ) {
                // without media permission the disk upload continues without the image picker
                if (!hasMediaPermission()) {
                    // On this path no image is picked, so nothing is stored in setMainBitmap
                    // before handing off.
                    AppComponent.stageUseCases().updateResult.sdkResultRepository.setFrontCaptureMethod("upload")
                    viewModel.onImageCaptured(ResultImageSource.DISK)
                } else imagePickerLauncher.launch(Unit)
            }
        } else null,
        primaryButton = ButtonSettings(
            buttonText = stringResource(id = R.string.proof_of_address_document_upload_main_action_button_text),
            enabled = true
        ) {
            // The front capture is marked "live" first, so the repository already holds the method
            // when the camera step starts.
            AppComponent.stageUseCases().updateResult.sdkResultRepository.setFrontCaptureMethod("live")
            viewModel.onImageCaptured(ResultImageSource.CAMERA)
        },
    )
}

@Composable
private fun InfoSection() {

    InfoItemView(
        descriptionText = stringResource(R.string.proof_of_address_document_upload_item_timer_info_text),
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_timer_item_icon))
    )

    SpacerVertical4Dp()

    // Two icon layers are stacked: a background drawable and a checkmark tinted with the theme's
    // contrast colour.
    InfoItemView(
        descriptionText = stringResource(R.string.proof_of_address_document_upload_item_check_info_text),
        iconLayerItems = listOf(
            IconLayerItem(R.drawable.common_check_info_item_icon_background),
            IconLayerItem(
                R.drawable.common_check_info_item_icon_checkmark,
                color = MaterialTheme.themeColors.backgroundContentContrastColor
            )
        ),
    )
}

@Composable
private fun MainImage() {
    // The example document image is placed inside a container with an aspect ratio of 1.8.
    AspectRatioRestrictedContentPlaceholder(
        aspectRatio = 1.8f
    ) {
        Image(
            painter = painterResource(R.drawable.document_capture_document_example_image),
            contentDescription = null
        )
    }
}
