/*
 * Chooses the one message drawn at the bottom of the capture screen: a recording-too-long toast, a
 * capture-type instruction, or a toast keyed to the current recognizer state. ScannerInstructions
 * holds a remembered pair of last state and countdown across recompositions, so a briefly replaced
 * state can stay on screen for a few frames. It then hands off to Instructions,
 * DocumentScanResultToast, VideoTooLongToast or SpecificVideoStageInstruction, each resolving
 * string resources into a ToastInfo or InstructionsText.
 */
package com.gallerex.sdk

import com.gallerex.sdk.StateSource.State.Companion.isOther
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Suppress("FunctionName")
@Composable
internal fun ScannerInstructions(
    modifier: Modifier,
    cameraViewMode: CaptureType,
    recognizerState: StateSource.State,
    showInstructions: Boolean,
    showVideoTooLong: Boolean,
    guidanceResult: GuidanceOverlay.SelfieVideoAnalyzingResult? = null
) {
    // Keeps showing the last result while a different one arrives, counting down from 5
    val lastNonIdleResult =
        remember { mutableStateOf<Pair<StateSource.State?, Int>>(null to 0) }
    // Starts as the incoming state and is swapped for the remembered one only while a countdown is
    // running; states for which isOther is false skip the block and leave the memory untouched.
    var currentResult: StateSource.State = recognizerState
    if (currentResult.isOther()) {
        val (result, count) = lastNonIdleResult.value
        if (result == null) {
            // The first stored state keeps count 0, so a state must arrive twice in a row before
            // it gets any hold time.
            lastNonIdleResult.value = lastNonIdleResult.value.copy(first = recognizerState)
        } else if (result == recognizerState) {
            // Each repeat of the stored state resets the hold to 5 rather than adding to it.
            lastNonIdleResult.value = lastNonIdleResult.value.copy(second = 5)
        } else if (count > 0) {
            // Example: stored A with count 5, then B arrives five times, showing A with counts 4,
            // 3, 2, 1, 0.
            lastNonIdleResult.value = lastNonIdleResult.value.copy(second = count - 1)
            currentResult = result
        } else {
            // On the sixth B the memory is cleared and B itself is shown; the next B is then
            // stored with count 0.
            lastNonIdleResult.value = null to 0
        }
    }

    // The branches set a strict priority: the too-long toast hides instructions, and instructions
    // hide every state toast.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        if (showVideoTooLong) {
            VideoTooLongToast()
        } else if (showInstructions) {
            Instructions(cameraViewMode)
        } else {
            if (currentResult.isOther()) {
                when (currentResult) {
                    is AnalysisResult, is HeadPosition -> {
                        // Matches the exact AnalysisResult objects, each picking its own title and
                        // description pair; any other value of these types renders nothing.
                        when (currentResult) {
                            AnalysisResult.IdleResult ->
                                ToastInfo(
                                    alertTitle = stringResource(id = R.string.analyzer_result_toast_selfie_unclear_title),
                                    alertDescription = stringResource(id = R.string.analyzer_result_toast_selfie_unclear_description),
                                )

                            AnalysisResult.FailureResult ->
                                ToastInfo(
                                    alertTitle = stringResource(id = R.string.analyzer_result_toast_selfie_too_large_title),
                                    alertDescription = stringResource(id = R.string.analyzer_result_toast_selfie_too_large_description),
                                )

                            AnalysisResult.SuccessResult ->
                                ToastInfo(
                                    alertTitle = stringResource(id = R.string.analyzer_result_toast_selfie_too_small_title),
                                    alertDescription = stringResource(id = R.string.analyzer_result_toast_selfie_too_small_description),
                                )

                            AnalysisResult.AnalyzingResult ->
                                ToastInfo(
                                    alertTitle = stringResource(id = R.string.analyzer_result_toast_selfie_not_centered_title),
                                    alertDescription = stringResource(id = R.string.analyzer_result_toast_selfie_not_centered_description),
                                )

                            AnalysisResult.CancelledResult ->
                                ToastInfo(
                                    alertTitle = stringResource(id = R.string.analyzer_result_toast_selfie_two_people_title),
                                    alertDescription = stringResource(id = R.string.analyzer_result_toast_selfie_two_people_description),
                                )

                            is HeadPosition -> {
                                // guidanceResult defaults to null, so a HeadPosition state draws
                                // nothing unless the caller passes an analysis result.
                                if (guidanceResult != null) {
                                    SpecificVideoStageInstruction(currentResult, guidanceResult)
                                }
                            }
                            else -> {}
                        }
                    }

                    is NavigationRoute -> {
                        DocumentScanResultToast(currentResult)
                    }
                    else -> {}
                }
            }
        }
    }
}

@Composable
fun Instructions(captureType: CaptureType) {
    // This when is used as a value and has no else, so a new CaptureType constant will not compile
    // until it gets a string here; the two document types share one text.
    val instruction = when (captureType) {
        CaptureType.SELFIE_VIDEO -> R.string.document_scanner_screen_instructions_selfie_video
        CaptureType.SELFIE_PHOTO -> R.string.document_scanner_screen_instructions_selfie_photo
        CaptureType.DOCUMENT_SCANNER_OTHER, CaptureType.DOCUMENT_SCANNER_PASSPORT -> R.string.document_scanner_screen_instructions_document
        CaptureType.PROOF_OF_ADDRESS_SCANNER -> R.string.document_scanner_screen_instructions_proof_of_address
    }
    InstructionsText(text = stringResource(id = instruction))
}

@Composable
internal fun DocumentScanResultToast(currentResult: NavigationRoute) {
    // Each route selects a title and description resource pair for the same ToastInfo layout.
    when (currentResult) {
        NavigationRoute.AlternateRoute -> {
            ToastInfo(
                alertTitle = stringResource(id = R.string.analyzer_result_toast_document_front_not_shown_title),
                alertDescription = stringResource(id = R.string.analyzer_result_toast_document_front_not_shown_description),
            )
        }

        NavigationRoute.DefaultRoute -> {
            ToastInfo(
                alertTitle = stringResource(id = R.string.analyzer_result_toast_document_not_in_frame_title),
                alertDescription = stringResource(id = R.string.analyzer_result_toast_document_not_in_frame_description),
            )
        }
    }
}

@Composable
fun VideoTooLongToast() {
    // Takes no arguments, because ScannerInstructions shows it purely on its showVideoTooLong
    // flag, ahead of all other content.
    ToastInfo(
        alertTitle = stringResource(id = R.string.selfie_video_toast_recording_too_long_title),
        alertDescription = stringResource(id = R.string.selfie_video_toast_recording_too_long_description),
    )
}
