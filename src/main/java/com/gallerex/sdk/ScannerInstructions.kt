package com.gallerex.sdk

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Suppress("FunctionName")
@Composable
fun ScannerInstructions(
    modifier: Modifier,
    cameraViewMode: CaptureType,
    recognizerState: StateSource.State2,
    showInstructions: Boolean,
    showVideoTooLong: Boolean,
    guidanceResult: SelfieVideoAnalyzer.SelfieVideoAnalyzingResult? = null
) {
    // Keeps showing the last result while a different one arrives, counting down from 5
    val lastNonIdleResult =
        remember { mutableStateOf<Pair<StateSource.State2?, Int>>(null to 0) }
    // Starts as the live state and is replaced below only while an older result is being held.
    var currentResult: StateSource.State2 = recognizerState
    // Only states with other set take part in the hold; any other state leaves the stored pair
    // untouched.
    if (currentResult.other) {
        val (result, count) = lastNonIdleResult.value
        if (result == null) {
            // A result is first stored with count 0, so a different state on the next pass clears
            // it instead of being held.
            lastNonIdleResult.value = lastNonIdleResult.value.copy(first = recognizerState)
        } else if (result == recognizerState) {
            // Seeing the stored result again re-arms the hold at 5.
            lastNonIdleResult.value = lastNonIdleResult.value.copy(second = 5)
        } else if (count > 0) {
            lastNonIdleResult.value = lastNonIdleResult.value.copy(second = count - 1)
            // Shows the held result instead of the new one. For example, with A stored at 5 and B
            // arriving on every pass, A is shown five times, the sixth pass clears it and the
            // seventh stores B.
            currentResult = result
        } else {
            // Once the hold runs out, the live state shows on this pass and the next state with
            // other set is stored fresh.
            lastNonIdleResult.value = null to 0
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // The branch order sets priority: the too-long warning hides the instructions, and both
        // hide the result toasts.
        if (showVideoTooLong) {
            VideoTooLongToast()
        } else if (showInstructions) {
            Instructions(cameraViewMode)
        } else {
            // This uses the possibly held result, not recognizerState.
            if (currentResult.other) {
                when (currentResult) {
                    is SelfieScanResult -> {
                        when (currentResult) {
                            SelfieScanResult.IdleResult.instance ->
                                ToastInfo(
                                    title = stringResource(id = R.string.analyzer_result_toast_selfie_unclear_title),
                                    description = stringResource(id = R.string.analyzer_result_toast_selfie_unclear_description),
                                )

                            SelfieScanResult.FailureResult.instance ->
                                ToastInfo(
                                    title = stringResource(id = R.string.analyzer_result_toast_selfie_too_large_title),
                                    description = stringResource(id = R.string.analyzer_result_toast_selfie_too_large_description),
                                )

                            SelfieScanResult.SuccessResult.instance ->
                                ToastInfo(
                                    title = stringResource(id = R.string.analyzer_result_toast_selfie_too_small_title),
                                    description = stringResource(id = R.string.analyzer_result_toast_selfie_too_small_description),
                                )

                            SelfieScanResult.AnalyzingResult.instance ->
                                ToastInfo(
                                    title = stringResource(id = R.string.analyzer_result_toast_selfie_not_centered_title),
                                    description = stringResource(id = R.string.analyzer_result_toast_selfie_not_centered_description),
                                )

                            SelfieScanResult.CancelledResult.instance ->
                                ToastInfo(
                                    title = stringResource(id = R.string.analyzer_result_toast_selfie_two_people_title),
                                    description = stringResource(id = R.string.analyzer_result_toast_selfie_two_people_description),
                                )

                            is CrossingEyeLineInstance -> {
                                // Without guidance data, nothing is drawn for this stage.
                                if (guidanceResult != null) {
                                    VideoStageInstruction(
                                        result =  currentResult,
                                        guidanceResult = guidanceResult
                                    )
                                }
                            }
                        }
                    }

                    is DocumentScanResult -> {
                        DocumentScanResultToast(currentResult)
                    }
                }
            }
        }
    }
}

@Composable
fun Instructions(captureType: CaptureType) {
    // Used as an expression, this when must cover every CaptureType, so a new type will not
    // compile until it is mapped here.
    val instruction = when (captureType) {
        CaptureType.SelfieVideo -> R.string.document_scanner_screen_instructions_selfie_video
        CaptureType.SelfiePhoto -> R.string.document_scanner_screen_instructions_selfie_photo
        // Both document sides share one instruction text.
        CaptureType.DocumentFront, CaptureType.DocumentBack -> R.string.document_scanner_screen_instructions_document
        CaptureType.ProofOfAddress -> R.string.document_scanner_screen_instructions_proof_of_address
    }
    InstructionsText(instruction = stringResource(id = instruction))
}

@Composable
fun DocumentScanResultToast(currentResult: DocumentScanResult) {
    when (currentResult) {
        DocumentScanResult.AlternateRoute.ALTERNATE -> {
            ToastInfo(
                title = stringResource(id = R.string.analyzer_result_toast_document_front_not_shown_title),
                description = stringResource(id = R.string.analyzer_result_toast_document_front_not_shown_description),
            )
        }

        DocumentScanResult.DefaultRoute.DEFAULT -> {
            ToastInfo(
                title = stringResource(id = R.string.analyzer_result_toast_document_not_in_frame_title),
                description = stringResource(id = R.string.analyzer_result_toast_document_not_in_frame_description),
            )
        }
    }
}

@Composable
fun VideoTooLongToast() {
    ToastInfo(
        title = stringResource(id = R.string.selfie_video_toast_recording_too_long_title),
        description = stringResource(id = R.string.selfie_video_toast_recording_too_long_description),
    )
}
