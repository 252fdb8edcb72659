/*
 * Renders the quality-check screen for a captured proof-of-address document from the shared
 * DocumentCaptureViewModel's view state. On first composition it logs a stage event for the
 * current side and stores the device IP address. It then passes a title, a top area, an image
 * area, the loading flag and button settings to UserActionScreenView. The top area shows a
 * processing error, a toast for the local check result, or document info, in that order of
 * precedence. Back navigation and the primary button are disabled while loading.
 */
package com.gallerex.sdk

import com.gallerex.sdk.StateSource.State.Companion.isOther
import android.app.Activity
import android.content.Context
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

@Composable
internal fun ProofOfAddressQualityCheckerView() {
    // viewModel() with no key returns the instance already held by the nearest
    // ViewModelStoreOwner, so this screen reads the same capture state as other screens under that
    // owner.
    val documentViewModel: DocumentCaptureViewModel = viewModel()
    val context = LocalContext.current

    // LaunchedEffect(Unit) runs once when the composable enters composition, not on each
    // recomposition, so the event and IP address are recorded once per appearance.
    LaunchedEffect(Unit) {
        // A null side means a one-sided document; FRONT and BACK select the two-sided events, and
        // any other CameraFacing value records nothing.
        when (documentViewModel.side) {
            null ->
                BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CHECK_QUALITY)
            CameraFacing.FRONT ->
                BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_FRONT)
            CameraFacing.BACK ->
                BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_BACK)
            else -> { }
        }

        // Store the device IP address for the current session
        AppComponent.globalUseCases().resultStore.sdkResultRepository.setIpAddress(context.getIpAddress())
    }

    val viewState = documentViewModel.viewState.value
    // The top-bar back action and the system BackHandler share this lambda, so both ignore presses
    // while loading.
    val myCommonScreenBackHandler = {
        if (!viewState.isLoading) {
            BaseViewModel.navigateBack()
        }
    }
    // While loading the handler is disabled, so a system back press is not intercepted here and
    // goes to the next enabled callback or the Activity's default.
    BackHandler(!viewState.isLoading, myCommonScreenBackHandler)
    // No primary button while loading or on error. Otherwise the button appears only when the
    // local check result is Failure. Data of another type or a missing result also gives null.
    // Example: isLoading=false, error=null, recognizerState=Failure shows the button, which runs
    // StartLoadingAction.
    val primaryButtonSettings = if (viewState.isLoading || viewState.error != null)
        null
    else {
        if ((viewState.data as? ScannerQualityCheckerData)?.localCheckingResult?.recognizerState ==
            StateSource.State.Failure
        ) ButtonSettings (
            stringResource(R.string.scanner_quality_checker_main_action_button_text),
            true,
            StartLoadingAction(documentViewModel)
        ) else null
    }
    // The cancel button is built on every recomposition, even while loading.
    val cancelButtonSettings = ButtonSettings(
        stringResource(R.string.scanner_quality_checker_secondary_action_button_text),
        true,
        ScannerInitializer(documentViewModel)
    )

    UserActionScreenView(
        stringResource(R.string.scanner_quality_checker_screen_title),
        myCommonScreenBackHandler,
        { TopArea(viewState) },
        {
            // When there is no data or no bitmap, MainImageHolder shows only the expand toast.
            MainImageHolder(viewState.data?.bitmap, MainImageClickReference(documentViewModel))
        },
        viewState.isLoading,
        primaryButtonSettings,
        cancelButtonSettings,
        viewState.bottomBarLogo
    )
}

@Composable
private fun LocalCheckingError(state: StateSource.State) {
    val rec: StateSource.State = state
    DocumentScanResultToast(rec)
}

@Composable
private fun TopArea(viewState: BaseSdkViewState<ScannerQualityCheckerData>) {
    val context: Context = LocalContext.current
    // The cast requires an Activity as LocalContext; any other Context throws ClassCastException.
    val error = handleError(context as Activity, viewState.error)
    if (error != null) {
        Error(error)
    } else {
        val recognizerState = (viewState.data as ScannerQualityCheckerData?)?.localCheckingResult?.recognizerState
        // A non-null state for which isOther() is true takes priority over the info items.
        // Otherwise the info items show only when not loading, so a loading screen with no error
        // shows an empty top area.
        if (recognizerState != null && recognizerState.isOther()) {
            LocalCheckingError(recognizerState)
        } else if (!viewState.isLoading) {
            (viewState.data as ScannerQualityCheckerData?)?.let {
                Info(it.documentNameStringId)
            }
        }
    }
}

@Composable
private fun Error(error: BaseError) {
    // Only Processing errors are displayed; any other BaseError renders nothing here.
    if (error is BaseError.DisplayableError.Processing) {
        showError(error.errorTypeText, error.errorMessage)
    }
}

@Composable
private fun DocumentScanResultToast(state: StateSource.State) {
    val alternatePhoto = stringResource(R.string.analyzer_result_toast_document_front_not_shown_title)
    val alternatePhotoText = stringResource(R.string.analyzer_result_toast_document_front_not_shown_description)
    val reShot = stringResource(R.string.analyzer_result_toast_document_not_in_frame_title)
    val reShotText = stringResource(R.string.analyzer_result_toast_document_not_in_frame_description)
    val blurDetected = stringResource(R.string.analyzer_result_toast_document_blur_detected_title)
    val blurDetectedText = stringResource(R.string.analyzer_result_toast_document_blur_detected_description)
    val glareDetected = stringResource(R.string.analyzer_result_toast_document_glare_detected_title)
    val glareDetectedText = stringResource(R.string.analyzer_result_toast_document_glare_detected_description)
    val unknownError= stringResource(R.string.analyzer_result_toast_common_error_title)
    val unknownErrorText = stringResource(R.string.analyzer_result_toast_common_error_description)

    // Skipped shows the blur message, Dismissed the glare message, and any unmatched state falls
    // through to the generic error text.
    when(state) {
        NavigationRoute.AlternateRoute ->
            showError(alternatePhoto, alternatePhotoText)
        NavigationRoute.DefaultRoute ->
            showError(reShot, reShotText)
        StateSource.State.Skipped ->
            showError(blurDetected, blurDetectedText)
        StateSource.State.Dismissed ->
            showError(glareDetected, glareDetectedText)
        else ->
            showError(unknownError, unknownErrorText)
    }
}

@Composable
private fun Info(textResId: Int) {
    // Both rows fill their string template with the same document name resolved from textResId.
    // The first row stacks a background icon under a checkmark tinted with the theme's contrast
    // color.
    InfoItemView(
        iconLayerItems = listOf(
            IconLayerItem(
                R.drawable.common_check_info_item_icon_background,
            ),
            IconLayerItem(
                R.drawable.common_check_info_item_icon_checkmark,
                MaterialTheme.themeColors.backgroundContentContrastColor,
            )
        ),
        descriptionText = String.format(
            stringResource(R.string.scanner_quality_checker_item_check_info_text),
            stringResource(textResId)
        ),
    )
    SpacerVertical4Dp()
    InfoItemView(
        iconLayerItems = listOf(
            IconLayerItem(
                R.drawable.common_document_info_item_icon,
            )
        ),
        descriptionText = String.format(
            stringResource(R.string.scanner_quality_checker_item_document_info_text),
            stringResource(textResId)
        ),
    )
}

@Composable
private fun MainImageHolder(
    bitmap: Bitmap?,
    mainImageClickAction: () -> Unit
) {
    // IntrinsicSize.Min sizes the box to its children's minimum intrinsic height. BottomEnd puts
    // the toast row in the bottom-right corner, while the image overrides this with align(Center).
    Box(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        contentAlignment = Alignment.BottomEnd
    ) {
        if (bitmap != null) {
            // ContentScale.Inside only scales the bitmap down to fit and never enlarges it.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(
                    R.string.scanner_quality_preview_image_content_description
                ),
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
                // Tapping the toast calls mainImageClickAction, which
                // ProofOfAddressQualityCheckerView supplies as MainImageClickReference.
                ToastDocumentImagePreview(
                    icon = R.drawable.expand_icon,
                    message = stringResource(R.string.scanner_quality_preview_toast_expand_text),
                    reset = mainImageClickAction
                )
                // Together with the horizontal spacer, this keeps the toast 8dp in from the bottom
                // and right edges.
                SpacerVertical8Dp()
            }
            SpacerHorizontal8Dp()
        }
    }
}
