/*
 * Compose screen that explains why disk access is needed, then, on the main button, checks media
 * permission and opens an image picker. The screen and CheckPermissionAndShowImagePicker share the
 * isFilePickerVisible state: the main button sets it, and the picker callback clears it. The
 * picked image is decoded, passed to ImageFromDiskViewModel, and the flow moves on. Any failure
 * becomes a NoDiskAccess error in the view state. The secondary button skips the picker and
 * returns to the entry stage.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.gallerex.sdk

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
internal fun PermissionDiskScreenView() {
    // viewModel() returns the same instance across recompositions for the current owner, so the
    // picker callback and the bottom bar share its state.
    val viewModel: ImageFromDiskViewModel = viewModel()
    // Keyed on Unit, so the stage event is tracked once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.FILE_ACCESS_PERMISSION)
    }
    val isFilePickerVisible = remember {
        mutableStateOf(false)
    }
    UserActionScreenView(
        title = stringResource(R.string.permission_screen_title),
        onBackButtonClick = BaseViewModel.Companion::navigateBack,
        bodyContent = permissionDiskViewInfoSectionComposable,
        headerContent = permissionDiskViewMainImageComposable,
        primaryButton = ButtonSettings(
            stringResource(R.string.permission_document_main_action_button_text),
            true
        ) {
            // Only flips the flag. The permission check and picker run on the next composition.
            isFilePickerVisible.value = true
        },
        secondaryButton = ButtonSettings(
            stringResource(R.string.permission_secondary_action_button_text),
            true
        ) {
            StageNavigator.navigateToEntry(BaseViewModel.navHostController)
        },
        viewState = viewModel.viewState.value.bottomBarLogo
    )

    // When the callback resets the flag, this call leaves composition and its remembered launched
    // state is dropped, so the next button press starts fresh.
    if (isFilePickerVisible.value) {
        CheckPermissionAndShowImagePicker(viewModel, isFilePickerVisible)
    }
}

@Composable
internal fun PermissionDiskInfoSection() {
    InfoItemView(
        iconLayerItems = listOf(
            IconLayerItem(R.drawable.permission_document_info_item_icon)
        ),
        descriptionText = stringResource(R.string.permission_item_document_info_text)
    )

    SpacerVertical4Dp()

    InfoItemView(
        iconLayerItems = listOf(
            IconLayerItem(R.drawable.common_user_alert_info_item_icon)
        ),
        descriptionText = stringResource(R.string.permission_item_document_notice_info_text)
    )
}

@Composable
internal fun PermissionDiskMainImage() {
    AspectRatioRestrictedContentPlaceholder(1.8f, permissionDiskViewPlaceHolderComposable)
}

@Composable
private fun CheckPermissionAndShowImagePicker(
    viewModel: ImageFromDiskViewModel,
    isFilePickerVisible: MutableState<Boolean>
) {
    val launched = remember {
        mutableStateOf(false)
    }
    val launcher = pickImageFromDisk { result: Uri? ->
        launched.value = true
        isFilePickerVisible.value = false
        // A null result takes the same NoDiskAccess path as a decode failure.
        if (result == null) {
            viewModel.updateViewState(
                error = BaseError.Common(
                    errorCode = GalleRexErrorCode.NoDiskAccess, errorMessage = "cant load image from disk"
                )
            )
        } else {
            // navigateNext runs only after loading succeeds. Any exception from decoding or
            // loading skips it and reports NoDiskAccess.
            try {
                // Decode the picked image using the application context
                val imageBitmap =
                    loadScaledBitmap(SdkInitializer.appContext, result)
                viewModel.loadImageFromDisk(imageBitmap)
                viewModel.navigateNext()
            } catch (_: Exception) {
                viewModel.updateViewState(
                    error = BaseError.Common(
                        errorCode = GalleRexErrorCode.NoDiskAccess, errorMessage = "cant load image from disk"
                    )
                )
            }
        }
    }
    // Tracks only mediaPermission, so allPermissionsGranted depends on that one permission.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            mediaPermission
        )
    )
    if (permissionsState.allPermissionsGranted.not()) {
        // While the permission is missing, the denial content is shown, and its callback pops this
        // screen off the back stack instead of launching the picker.
        PermissionComposables.PermissionNotGrantedContent(permissionsState) {
            BaseViewModel.navHostController.popBackStack()
        }
    } else {
        // Launch only while no result has arrived. The screen stops composing this check (and its
        // launcher) only once the result has come, so the main button can open the picker again.
        if (launched.value.not()) {
            launcher.launch(Unit)
        }
    }
}
