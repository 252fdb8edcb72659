/*
 * Collects the challenge-instruction DataState stream and turns each state into changes on the
 * shared BiometricScannerViewModel. An error becomes a connectivity network error, and loading
 * sets the loading flag. Success stores the instructions, builds an image-analysis holder and a
 * selfie-video camera model, and starts a challenge tracker. With the ML assistant enabled,
 * success also cancels jobContext's earlier children and launches activeWait on it; otherwise a
 * fixed analysis result is used. FetchChallengesJob creates this collector and passes it the view
 * model.
 */
package com.gallerex.sdk

import com.gallerex.sdk.BiometricScannerViewModel.Companion.AuthPhotoRequestBodyTabletFilled
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class ChallengesCollector(private val viewModel: BiometricScannerViewModel) : FlowCollector<DataState<SelfieVideoInstructions>> {
    override suspend fun emit(value: DataState<SelfieVideoInstructions>) {
        when (value) {
            is DataState.Error ->
                viewModel.updateViewState(
                    error = BaseError.Network(
                        errorCode = GalleRexErrorCode.Connectivity,
                        errorMessage = "can't get challenges"
                    )
                )

            is DataState.Loading ->
                viewModel.updateViewState(isLoading = true)

            is DataState.Success -> {
                // Stored before the tracker is built, because the tracker reads the challenges
                // back from this field with !!, not from value.
                viewModel.instructionsAutoNudger = value.data
                // isMLAssistantEnabled is compared to true, so null counts as disabled and selects
                // the FixedResult wrapping a default SelfieVideoAnalyzingResult.
                val imageAnalysisHandler =
                    ImageAnalyzerHolder(
                        previewViewSize = ImageGeometryUtils.screenSize,
                        transformer = CaptureType.SELFIE_VIDEO,
                        asyncImageAnalyzer =
                        if (true == viewModel.isMLAssistantEnabled) GuidanceOverlay()
                        else FixedResult(GuidanceOverlay.SelfieVideoAnalyzingResult()),
                        coroutineScope = viewModel.viewModelScope
                    )
                val analyzer =
                    imageAnalysisHandler.analyzer
                // The camera model receives the holder as resultFlow and the analyzer taken from
                // that same holder.
                viewModel.scannerState =
                    SelfieVideoCameraViewModel(
                        viewModel = viewModel,
                        resultFlow = imageAnalysisHandler,
                        analyzer = analyzer
                    )
                // Each Success replaces any earlier tracker with a fresh ChallengeTracker.
                viewModel
                    .challengeState = viewModel.ChallengeTracker(viewModel.instructionsAutoNudger!!.challenges)
                // Cancels earlier jobs on jobContext so a repeated Success never leaves two
                // waits running.
                viewModel.jobContext.cancelChildren()
                // Same null-as-false test as above: only a true flag starts the coroutine.
                if (true == viewModel.isMLAssistantEnabled)
                    viewModel.viewModelScope
                        .launch(viewModel.jobContext) {
                            activeWait(viewModel)
                        }
                else viewModel.AuthPhotoRequestBodyTabletFilled(showSubTitle = true)

                // Runs after either branch. showSubTitle is true whenever the flag is false or
                // null (for example, null gives true), and the new scannerState is passed as the
                // mediator.
                viewModel.AuthPhotoRequestBodyTabletFilled(
                    showSubTitle = viewModel.isMLAssistantEnabled != true,
                    scannerMediator = viewModel.scannerState
                )
            }
        }
    }
}
