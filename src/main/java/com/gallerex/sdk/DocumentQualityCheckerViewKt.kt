/*
 * Renders the document quality-check screen from the ScanPipeline view model's viewState, passing
 * a title, back handling, a top message area, the captured image and action buttons into
 * UserActionScreenView. The top area shows one of three things: an error alert, a toast describing
 * the local check result, or two info items that name the document. On first composition a stage
 * event chosen by documentSide is tracked and the device IP address is stored in the result
 * repository. The main button appears only after a finished, error-free check whose local state is
 * Failure, while the secondary button is always present.
 */
package com.gallerex.sdk

import com.gallerex.sdk.StateSource.State.Companion.isOther
import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.StateSource.State
import com.gallerex.sdk.nfc_plugin.initializeDocumentReader

@Composable
internal fun DocumentQualityCheckerView() {
    // viewModel() returns the ScanPipeline scoped to the current ViewModelStoreOwner, so every
    // recomposition reads the same instance and its state.
    val viewModel = viewModel<ScanPipeline>()

    // The screen must be hosted in an Activity; with any other context this cast throws
    // ClassCastException.
    val activity = LocalContext.current as Activity

    // NFC support ships as an optional plugin, so its presence is detected at runtime
    val isNfcAvailable = runCatching { Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback") }.isSuccess

    // isNfcEnabled is nullable, and == true treats null as disabled. Checking isNfcAvailable first
    // keeps plugin code from being reached when the class is absent. Because this sits in the
    // composable body rather than an effect, it runs again on every recomposition.
    if (isNfcAvailable && viewModel.args.isNfcEnabled == true) {
        activity.initializeDocumentReader()
    }

    // The Unit key makes this block run once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // A null documentSide is tracked as the one-side flow, and FRONT or BACK as the matching
        // side of the two-side flow.
        when (viewModel.documentSide) {
            null -> {
                BaseViewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_ONE_SIDE_CHECK_QUALITY)
            }
            CameraFacing.FRONT -> {
                BaseViewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CHECK_QUALITY_FRONT)
            }
            CameraFacing.BACK -> {
                BaseViewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CHECK_QUALITY_BACK)
            }
        }

        val ipAddress = activity.getIpAddress()
        AppComponent.globalUseCases().resultStore.sdkResultRepository.setIpAddress(ipAddress)
    }

    val state = viewModel.viewState.value

    // While loading, the handler is disabled and system back falls through to other handlers. The
    // inner check repeats the condition because the lambda captures the state from the composition
    // that created it.
    BackHandler(enabled = !state.isLoading) {
        if (state.isLoading.not()) {
            BaseViewModel.navigateBack()
        }
    }

    val title = stringResource(id = R.string.scanner_quality_checker_screen_title)
    val bottomBarLogo = state.bottomBarLogo

    var mainButtonSettings: ButtonSettings? = null
    // Example: isLoading false, error null and local state Failure gives a button; any other local
    // state, or a null data or result, leaves mainButtonSettings null, so no main button is
    // passed.
    val shouldDisplayMainButton =
        (state.isLoading.not() &&
                state.error == null &&
                state.data?.localCheckingResult?.state == StateSource.State.Failure)
    if (shouldDisplayMainButton) {
        mainButtonSettings = ButtonSettings(
            stringResource(id = R.string.scanner_quality_checker_main_action_button_text),
            enabled = true,
            onClick = ViewModelLaunchAction(viewModel)
        )
    }
    val secondaryButtonSettings = ButtonSettings(
        stringResource(id = R.string.scanner_quality_checker_secondary_action_button_text),
        enabled = true,
        onClick = ConsentCloseLambda(viewModel)
    )

    // Arguments are positional: title, toolbar back action, top slot, content slot, loading flag,
    // main button, secondary button, logo.
    UserActionScreenView(
        title,
        {
            if (state.isLoading.not()) {
                BaseViewModel.navigateBack()
            }
        },
        { TopArea(state) },
        {
            MainImageHolder(
                state.data?.bitmap,
                NavigateToDocumentPreviewReference(viewModel),
            )
        },
        state.isLoading,
        mainButtonSettings,
        secondaryButtonSettings,
        bottomBarLogo
    )
}

@Composable
private fun TopArea(state: BaseSdkViewState<ScannerQualityCheckerData>) {
    val activity = LocalContext.current as Activity

    // A non-null result from handleError takes precedence over all data-driven content below.
    val errorMessage = handleError(activity, state.error)
    if (errorMessage != null) {
        Error(errorMessage)
    } else {
        val data = state.data
        val localCheckingResult = data?.localCheckingResult?.state
        when {
            // Branch order matters. A local result passing isOther() shows its toast even while
            // loading. Info items appear only when not loading and a document name id exists;
            // otherwise nothing is drawn.
            localCheckingResult != null && localCheckingResult.isOther() -> {
                LocalCheckingError(localCheckingResult, data?.documentNameStringId)
            }
            state.isLoading.not() -> {
                data?.documentNameStringId?.let { documentNameStringId ->
                    Info(documentNameStringId)
                }
            }
        }
    }
}

@Composable
private fun Error(e: BaseError) {
    // Processing errors supply their own type text as the alert title, and every other error gets
    // the fixed "Unknown Error" title with its message.
    when (e) {
        is BaseError.DisplayableError.Processing -> {
            showError(
                alertTitle = e.errorTypeText,
                alertDescription = e.errorMessage
            )
        }
        else -> {
            showError(
                alertTitle = "Unknown Error",
                alertDescription = e.errorMessage
            )
        }
    }
}

@Composable
private fun Info(documentNameStringId: Int) {
    val checkItemIcons = listOf(
        IconLayerItem(R.drawable.common_check_info_item_icon_background),
        IconLayerItem(
            R.drawable.common_check_info_item_icon_checkmark,
            MaterialTheme.themeColors.backgroundContentContrastColor
        )
    )

    // The resource is a format template whose placeholder receives the localized document name,
    // for example the passport title string.
    val checkItemText = String.format(
        stringResource(id = R.string.scanner_quality_checker_item_check_info_text),
        stringResource(id = documentNameStringId)
    )

    InfoItemView(iconLayerItems = checkItemIcons, descriptionText = checkItemText)

    SpacerVertical4Dp()

    val documentItemIcons = listOf(
        IconLayerItem(R.drawable.common_document_info_item_icon)
    )

    val documentItemText = String.format(
        stringResource(id = R.string.scanner_quality_checker_item_document_info_text),
        stringResource(id = documentNameStringId),
    )

    InfoItemView(iconLayerItems = documentItemIcons, descriptionText = documentItemText)
}

@Composable
private fun LocalCheckingError(localCheckingState: StateSource.State?, checkingDocumentNameId: Int?) {
    DocumentScanResultToast(localCheckingState, checkingDocumentNameId)
}

@Composable
internal fun DocumentScanResultToast(localCheckingState: StateSource.State?, checkingDocumentNameId: Int?) {
    val toastTitle: String
    val toastDescription: String
    // Conditions are tested in order and the first equality wins. Anything unmatched, including
    // null, falls to the common error text.
    when {
        localCheckingState == NavigationRoute.AlternateRoute -> {
            // For the passport name id, the title is the not-in-frame title; other documents get
            // the front-not-shown title. Both use the front-not-shown description.
            toastTitle = if (checkingDocumentNameId == R.string.scanner_quality_checker_item_passport_title) {
                stringResource(R.string.analyzer_result_toast_document_not_in_frame_title)
            } else {
                stringResource(R.string.analyzer_result_toast_document_front_not_shown_title)
            }
            toastDescription =
                stringResource(R.string.analyzer_result_toast_document_front_not_shown_description)
        }
        localCheckingState == NavigationRoute.DefaultRoute -> {
            toastTitle = stringResource(R.string.analyzer_result_toast_document_not_in_frame_title)
            toastDescription =
                stringResource(R.string.analyzer_result_toast_document_not_in_frame_description)
        }
        localCheckingState == StateSource.State.Skipped -> {
            toastTitle = stringResource(R.string.analyzer_result_toast_document_blur_detected_title)
            toastDescription =
                stringResource(R.string.analyzer_result_toast_document_blur_detected_description)
        }
        localCheckingState == StateSource.State.Dismissed -> {
            toastTitle = stringResource(R.string.analyzer_result_toast_document_glare_detected_title)
            toastDescription =
                stringResource(R.string.analyzer_result_toast_document_glare_detected_description)
        }
        else -> {
            toastTitle = stringResource(R.string.analyzer_result_toast_common_error_title)
            toastDescription =
                stringResource(R.string.analyzer_result_toast_common_error_description)
        }
    }
    // Exactly one title and description pair reaches showError, since every branch assigns both
    // vals.
    showError(toastTitle, toastDescription)
}

@Composable
private fun MainImageHolder(bitmap: Bitmap?, onClick: () -> Unit) {
    // IntrinsicSize.Min sizes the box to its children's minimum intrinsic height instead of
    // filling the available space.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.BottomEnd
    ) {
        // With no bitmap, only the expand control is drawn in the bottom-end corner.
        bitmap?.let {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.scanner_quality_preview_image_content_description),
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.Inside
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The trailing lambda forwards taps to onClick, which DocumentQualityCheckerView
                // supplies as NavigateToDocumentPreviewReference(viewModel).
                ToastDocumentImagePreview(
                    R.drawable.expand_icon,
                    stringResource(id = R.string.scanner_quality_preview_toast_expand_text)
                ) {
                    onClick()
                }
                // The vertical spacer below the preview control keeps an 8dp gap from the box's
                // bottom edge.
                SpacerVertical8Dp()
            }

            // The trailing horizontal spacer keeps the control 8dp off the box's end edge, because
            // the box aligns its children BottomEnd.
            SpacerHorizontal8Dp()
        }
    }
}
