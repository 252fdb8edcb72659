/*
 * Displays the camera screen for recording the selfie video. On entry it records the stage event
 * and starts a SelfieViewModelCoroutine on the view model's scope, and the composable then only
 * renders the view state the view model exposes. Nothing is shown until that state carries data.
 * Errors are routed through handleError, the camera appears only once a scanner mediator exists,
 * and a recording indicator is added while recording is flagged.
 */
package com.gallerex.sdk

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

@Composable
fun SelfieVideoCameraView() {
    val viewModel: BiometricScannerViewModel = viewModel()

    LaunchedEffect(viewModel) {
        BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_VIDEO_CAMERA)
        // This is launched in viewModelScope rather than the effect's own scope, so the coroutine
        // is tied to the view model's lifetime and is not cancelled when this composable leaves
        // the composition.
        viewModel.viewModelScope.launch { SelfieViewModelCoroutine(viewModel = viewModel).run() }
    }

    val viewState = viewModel.viewState.value

    viewState.data?.let { viewStateData ->

        viewState.error?.let { error ->
            val activity = LocalContext.current as Activity
            // The context is cast to Activity for handleError, and the error UI is composed only
            // when handleError returns a non-null error.
            handleError(activity, error)?.let { Error(error = it) }
        }

        val screenTitle = stringResource(R.string.camera_view_screen_title_video)
        val bottomBarLogoSettings = viewState.bottomBarLogo
        ScreenView(
            screenTitle = screenTitle,
            bottomLogoState = bottomBarLogoSettings,
            useOverlayLayout = true,
            backgroundColor = ColorPalette.White,
            onBackButtonClick = BaseViewModel.Companion::navigateBack,
            content = {
                viewStateData.scannerMediator?.let {
                    // The manual capture button flag drives isActive, and the too-long video error
                    // freezes the camera. Dismissing the permission prompt pops the back stack
                    // through the view model.
                    CameraView(
                        scannerMediator = it,
                        imageAnalyzingResult = viewStateData.imageAnalyzingResult,
                        captureStage = viewStateData.captureUseCaseResult,
                        isOverlayVisible = viewStateData.showInstructions,
                        isActive = viewStateData.showManualCaptureButton,
                        isFrozen = viewStateData.isVideoTooLongError,
                        onPermissionDismissed = PopBackStackLambda(viewModel),
                    )
                }

                if (viewStateData.showRecordingInProgressIcon) {
                    RecordingInProgressIndicator()
                }
            },
        )
    }
}

@Composable
fun RecordingInProgressIndicator() {
    // The icon is 20 dp tall and the label sits 8 dp to its right, with the whole row pushed 67 dp
    // down from the top.
    Row(
        modifier =
            Modifier
                .padding(top = 67.dp)
                .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.drawable.selfie_video_recording_icon),
            stringResource(R.string.selfie_video_recording_icon_content_description),
            modifier = Modifier.height(20.dp),
        )
        Text(
            text = stringResource(R.string.selfie_video_recording_icon_text),
            modifier = Modifier.padding(8.dp, 0.dp, 0.dp, 0.dp),
            color = ColorPalette.White,
            style = MaterialTheme.typography.body2,
        )
    }
}

@Composable
private fun Error(error: BaseError) {
    // Processing errors supply their own title text, while any other error gets the fixed title
    // "Unknown Error" with its own message.
    if (error is BaseError.DisplayableError.Processing) {
        showError(error.errorTypeText, error.errorMessage)
    } else {
        showError("Unknown Error", error.errorMessage)
    }
}
