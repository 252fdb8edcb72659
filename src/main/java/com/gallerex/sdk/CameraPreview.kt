/*
 * Builds the camera capture screen. A CameraX PreviewView is hosted through AndroidView, with a
 * view finder, optional instruction and guidance overlays, and a bottom action button stacked over
 * it. CameraPreview binds the camera through the controller once the preview view is attached and
 * laid out. It then picks the overlay and the button from the capture mode and the finder and
 * retake flags. CameraPreviewOverlayComponents works out which head position to show.
 * ManualImageCaptureButton sends a tap on either capture button to the controller's onComplete.
 */
package com.gallerex.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun CameraPreview(
    modifier: Modifier,
    scannerMediator: CameraPreviewController,
    imageAnalyzingResult: StateSource,
    captureResult: CaptureResult?,
    showInstructions: Boolean,
    isFinderEnabled: Boolean,
    isRetake: Boolean
) {
    val cameraViewMode = scannerMediator.cameraViewMode
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Held as Compose state so that the write in onGloballyPositioned makes the AndroidView update
    // block run again, which is what lets binding happen once layout is known.
    var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Remembered across recompositions so the camera is bound at most once for the life of this
    // composable.
    val cameraBound = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {


        // The caller's modifier sizes only the preview view, not the enclosing Box; the factory is
        // one shared instance that builds a new PreviewView each time it is called.
        AndroidView(
            factory = CameraPreviewViewFactory.instance,
            modifier = modifier.onGloballyPositioned {
                coordinates = it
            },
            update = { previewView ->
                // Bind the camera only once, after the preview is attached and has a viewport
                if (!cameraBound.value && coordinates != null && coordinates!!.isAttached && previewView.viewPort != null) {
                    // The flag is raised before bindCamera is called, so any later update pass
                    // skips binding.
                    cameraBound.value = true
                    scannerMediator.bindCamera(previewView, coroutineScope, lifecycleOwner)
                }
            }
        )

        // Box draws children in order, so the view finder sits on top of the camera preview.
        ViewFinderScreen.viewFinder(cameraViewMode, imageAnalyzingResult.state, isFinderEnabled)

        // Overlays appear only for selfie video or when the finder is off; a document capture with
        // the finder on gets no overlay.
        if (cameraViewMode == CaptureType.SELFIE_VIDEO || !isFinderEnabled)
            CameraPreviewOverlayComponents(
                cameraViewMode,
                imageAnalyzingResult,
                showInstructions,
                isRetake
            )
    }

    // Placed outside the Box, as a sibling in the caller's layout; a selfie-video session with the
    // finder off and no retake shows no button.
    if (isFinderEnabled || isRetake) {
        ManualImageCaptureButton(
            action = scannerMediator,
            imageAnalyzingResult = imageAnalyzingResult,
            captureResult = captureResult,
            isRetake = isRetake
        )
    }
}

@Composable
internal fun CameraPreviewOverlayComponents(
    cameraViewMode: CaptureType,
    imageAnalyzingResult: StateSource,
    showInstructions: Boolean,
    isRetake: Boolean
) {
    // Assigned exactly once on every branch of the when below.
    val state: StateSource.State
    val guidanceMLAnalyzingResult =
        imageAnalyzingResult as? GuidanceOverlay.SelfieVideoAnalyzingResult
    when (guidanceMLAnalyzingResult) {
        // Results that are not selfie-video results use the analyzer state unchanged.
        null -> state = imageAnalyzingResult.state
        else -> {
            if (guidanceMLAnalyzingResult.isMlAssistantAvailable) {
                state = imageAnalyzingResult.state
            } else {
                // Without the ML assistant, the state comes from the requested challenge instead
                // of detection. TURN_HEAD_LEFT maps to Left, any other action maps to Right, and a
                // voice challenge maps to Center.
                val currentAction: GuidanceStep? = guidanceMLAnalyzingResult.currentChallenge
                state = when (currentAction) {
                    is ActionChallenge -> {
                        if (currentAction.action == ActionChallenge.ChallengeAction.TURN_HEAD_LEFT) {
                            HeadPosition.Left
                        } else {
                            HeadPosition.Right
                        }
                    }
                    is VoiceChallenge -> {
                        HeadPosition.Center
                    }

                    // With no challenge yet, or at the ready step, the analyzer state is kept.
                    null, ReadyGuidance -> {
                        imageAnalyzingResult.state
                    }
                }
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // When the ML assistant is available and the detected head turn is opposite to the
        // requested one, show a toast to notify the user about it
        val currentAction: GuidanceStep? = guidanceMLAnalyzingResult?.currentChallenge
        // Checked only when the assistant is available, since only then does state reflect the
        // detected head rather than the requested one. For example, a TURN_HEAD_LEFT request with
        // a detected Right shows the toast, while a detected Center does not.
        if (
            guidanceMLAnalyzingResult != null
            && currentAction is ActionChallenge
            && guidanceMLAnalyzingResult.isMlAssistantAvailable
            && (
                    (currentAction.action == ActionChallenge.ChallengeAction.TURN_HEAD_LEFT && state == HeadPosition.Right)
                            ||
                            (currentAction.action == ActionChallenge.ChallengeAction.TURN_HEAD_RIGHT && state == HeadPosition.Left)
                    )
        ) {
            WrongWayToast()
        }


        // The retake flag is passed as showVideoTooLong, so a retake always shows that message
        // path.
        ScannerInstructions(
            Modifier
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 90.dp)
                .fillMaxSize(),
            cameraViewMode = cameraViewMode,
            recognizerState = state,
            showInstructions = showInstructions,
            showVideoTooLong = isRetake,
            guidanceResult = guidanceMLAnalyzingResult
        )
    }
}

@Composable
internal fun WrongWayToast() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = BiasAlignment(0f, -0.2f)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.common_alert_sign),
                contentDescription = stringResource(R.string.selfie_video_action_wrong_way_toast_icon_content_description),
                modifier = Modifier.height(28.dp)
            )
            Text(
                text = stringResource(id = R.string.selfie_video_action_wrong_way_toast_text),
                modifier = Modifier.padding(
                    start = 16.dp,
                ),
                color = ColorPalette.White,
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
internal fun ManualImageCaptureButton(
    action: CaptureAction,
    imageAnalyzingResult: StateSource,
    captureResult: CaptureResult?,
    isRetake: Boolean
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {

        // Photo results get the plain shutter icon, and selfie-video results get the labelled
        // button. Any other result type renders nothing.
        when (imageAnalyzingResult) {
            is CaptureResults.DocumentImageAnalyzingResult,
            is FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult
            -> {
                TakePictureButton {
                    action.onComplete()
                }


            }
            is GuidanceOverlay.SelfieVideoAnalyzingResult -> {
                SelfieVideoStageMainActionButton(
                    result = imageAnalyzingResult,
                    captureResult = captureResult,
                    isRetake = isRetake,
                    onClick = {
                        action.onComplete()
                    })
            }
            else -> {}
        }
    }
}

@Composable
internal fun TakePictureButton(onClick: () -> Unit) {
    // The whole tinted icon is the tap target, lifted 30dp off the bottom edge.
    TintedImage(
        Modifier
            .padding(bottom = 30.dp)
            .clickable {
                onClick()
            },
        iconRes = R.drawable.scanner_button,
        tint = MaterialTheme.themeColors.backgroundContentColor,
        contentDescriptionRes = R.string.camera_view_shot_image_button_content_description
    )
}

@Composable
internal fun SelfieVideoStageMainActionButton(
    result: GuidanceOverlay.SelfieVideoAnalyzingResult,
    captureResult: CaptureResult?,
    isRetake: Boolean,
    onClick: () -> Unit
) {
    // Nothing is drawn unless the capture result is a video use-case result, so a null result
    // hides the button.
    if (captureResult is CaptureResult.VideoCaptureUseCaseResult) {
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            buttonName = when {
                // Retake is checked first, so it overrides whatever the recording state is.
                isRetake -> {
                    stringResource(
                        id = R.string.selfie_video_main_button_retake_video_recording_text
                    )
                }
                captureResult.state == VideoRecorder.RecordingState.IDLE -> {
                    stringResource(
                        id = R.string.selfie_video_main_button_start_recording_text
                    )
                }
                captureResult.state == VideoRecorder.RecordingState.IN_PROGRESS -> {
                    // While recording, each tap advances the challenges; the label switches to
                    // complete once no further challenge remains.
                    if (result.hasNextChallenge)
                        stringResource(
                            id = R.string.selfie_video_main_button_next_text
                        )
                    else
                        stringResource(
                            id = R.string.selfie_video_main_button_complete_recording_text
                        )
                }
                else -> {
                    "----"
                }
            },
            onClick = onClick
        )
    }
}
