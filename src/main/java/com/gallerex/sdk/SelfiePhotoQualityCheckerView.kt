/*
 * Builds the selfie quality-check screen. SelfieQualityCheckerView reads the current state from
 * FrontCameraViewModel and passes a header, a body and two buttons to UserActionScreenView. The
 * header comes from TopArea, which picks one piece of content by priority: a handled error, then a
 * recognizer-state toast, then the info items. The body shows the captured bitmap with an expand
 * toast that runs NavigateToPreviewReference. The primary upload button is built only when loading
 * has finished, no error is set and the recognizer state equals StateSource.State.Failure.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
private fun TopArea(state: BaseSdkViewState<SelfiePhotoQualityCheckerViewData>) {
    val context = LocalContext.current as Activity
    // The result of handleError decides the first branch. The when branches are checked in order,
    // so a non-null error hides both the recognizer toast and the info items.
    val error = handleError(context, state.error)
    when {
        error != null -> {
            Error(error)
        }

        // The null check must come before isOther() is called on the recognizer state. If no
        // branch matches, the header stays empty. That happens while loading when there is no
        // error and isOther() is false.
        state.data?.localCheckingResult?.recognizerState != null && 
            state.data.localCheckingResult.recognizerState
        .isOther() -> {
            // The same recognizer state is passed on, and SelfieScanResultToast turns it into
            // alert text.
            LocalCheckingError(state.data?.localCheckingResult?.recognizerState)
        }

        !state.isLoading -> {
            Info()
        }
    }
}

@Composable
fun SelfieQualityCheckerView() {
    val scannerViewModel = viewModel<FrontCameraViewModel>()
    val state = scannerViewModel.viewState.value
    val context = LocalContext.current

    // Because the key is Unit, this block runs once when the screen enters composition, not on
    // every recomposition. So the stage event and the IP address are recorded once each time the
    // screen is shown.
    LaunchedEffect(key1 = Unit, block = {
        BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_SELFIE_CHECK_QUALITY)
        val ipAddress = context.getIpAddress()
        AppComponent.globalUseCases().resultStore.sdkResultRepository.setIpAddress(ipAddress)
    })

    // While loading, this handler is disabled and does not take the system back press.
    BackHandler(enabled = !state.isLoading) {
        if (!state.isLoading) {
            BaseViewModel.navigateBack()
        }
    }

    // The primary button exists only in the case described in the overview. The secondary button
    // is always present and calls navigateBack whatever the loading state.
    UserActionScreenView(
        title = stringResource(R.string.scanner_quality_checker_screen_title),
        onBackButtonClick = {
            if (!state.isLoading) {
                BaseViewModel.navigateBack()
            }
        },
        headerContent = { TopArea(state) },
        bodyContent = {
            MainImageHolder(
                bitmap = state.data?.bitmap,
                expandBitmapClick = NavigateToPreviewReference(scannerViewModel)
            )
        },
        primaryButton = if (!state.isLoading && state.error == null && state.data?.localCheckingResult?.recognizerState == StateSource.State.Failure)
            ButtonSettings(
                buttonText = stringResource(R.string.selfie_quality_checker_main_action_button_text),
                enabled = true,
                onClick = SelfieUploadLaunchAction(scannerViewModel)
            ) else null,
        secondaryButton = ButtonSettings(
            buttonText = stringResource(R.string.selfie_quality_checker_secondary_action_button_text),
            enabled = true,
            onClick = { BaseViewModel.navigateBack() }
        ),
        viewState = state.bottomBarLogo
    )
}

@Composable
private fun Info() {
    // The two info items are separated by a 4dp vertical spacer.
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_borders_info_item_icon)),
        descriptionText = stringResource(R.string.selfie_quality_checker_item_borders_info_text)
    )
    SpacerVertical4Dp()
    InfoItemView(
        iconLayerItems = listOf(IconLayerItem(R.drawable.common_user_item_icon)),
        descriptionText = stringResource(R.string.selfie_quality_checker_item_user_info_text)
    )
}

@Composable
private fun Error(error: BaseError) {
    // Only BaseError.DisplayableError.Processing shows an alert, with the error's own title and
    // message. Any other BaseError draws nothing, so the header is left blank.
    when (error) {
        is BaseError.DisplayableError.Processing -> {
            showError(
                alertTitle = error.errorTypeText,
                alertDescription = error.errorMessage
            )
        }

        else -> {}
    }
}

@Composable
private fun LocalCheckingError(analyzingState: StateSource.State?) {
    SelfieScanResultToast(scanResult = analyzingState)
}

@Composable
private fun MainImageHolder(
    bitmap: Bitmap?,
    expandBitmapClick: () -> Unit
) {
    // BottomEnd puts the expand toast in the bottom-right corner. The image sets its own alignment
    // to Center.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {

        // With a null bitmap, only the expand toast is drawn.
        bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = stringResource(R.string.scanner_quality_preview_image_content_description),
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.Inside
            )
        }
        // The trailing 8dp horizontal spacer and the 8dp vertical spacer in the Column keep the
        // toast 8dp away from the right and bottom edges.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ToastDocumentImagePreview(
                    icon = R.drawable.expand_icon,
                    message = stringResource(R.string.scanner_quality_preview_toast_expand_text),
                    reset = {
                        expandBitmapClick.invoke()
                    }
                )
                SpacerVertical8Dp()
            }
            SpacerHorizontal8Dp()
        }
    }

}

@Composable
fun SelfieScanResultToast(scanResult: StateSource.State?) {
    // Each branch compares the state for equality and shows the title and description strings it
    // names. For example, AnalysisResult.SuccessResult shows the too-small strings. A null state,
    // or any state not listed, falls through to the common error strings.
    when (scanResult) {
        AnalysisResult.IdleResult -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_selfie_unclear_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_selfie_unclear_description)
            )
        }

        AnalysisResult.SuccessResult -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_selfie_too_small_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_selfie_too_small_description)
            )
        }

        AnalysisResult.FailureResult -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_selfie_too_large_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_selfie_too_large_description)
            )
        }

        AnalysisResult.AnalyzingResult -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_selfie_not_centered_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_selfie_not_centered_description)
            )
        }

        AnalysisResult.CancelledResult -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_selfie_two_people_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_selfie_two_people_description)
            )
        }

        // Skipped and Dismissed show the document blur and glare strings, not selfie ones.
        StateSource.State.Skipped -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_document_blur_detected_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_document_blur_detected_description)
            )
        }

        StateSource.State.Dismissed -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_document_glare_detected_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_document_glare_detected_description)
            )
        }

        else -> {
            showError(
                alertTitle = stringResource(R.string.analyzer_result_toast_common_error_title),
                alertDescription = stringResource(R.string.analyzer_result_toast_common_error_description)
            )
        }
    }
}
