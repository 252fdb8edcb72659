package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class ChallengesCollector(private val viewModel: BiometricScannerViewModel) : FlowCollector<DataState<SelfieVideoInstructions>> {
    override suspend fun emit(value: DataState<SelfieVideoInstructions>) {
        // Error reports a Connectivity network error. Loading only sets the loading flag.
        when (value) {
            is DataState.Error ->
                viewModel.updateViewState(
                    error = NetworkError(
                        errorCode = GalleRexErrorCode.Connectivity,
                        errorMessage = "can't get challenges"
                    )
                )

            is DataState.Loading ->
                viewModel.updateViewState(isLoading = true)

            is DataState.Success -> {
                // Stored first because the ChallengeTracker below reads its challenges from this
                // field.
                viewModel.selfieVideoInstructions = value.data
                // Null counts as off. When the assistant is off, the analyzer yields a fixed
                // default guidance result.
                val imageAnalysisHandler =
                    ImageAnalyzerHolder(
                        imageSize = ImageGeometryUtils.screenSize,
                        captureType = CaptureType.SELFIE_VIDEO,
                        imageAnalyzer =
                        if (true == viewModel.isMlAssistantActive) SelfieVideoAnalyzer()
                        else FixedResult(SelfieVideoAnalyzer.VideoGuidanceResultModel()),
                        coroutineScope = viewModel.viewModelScope
                    )
                val analyzer =
                    imageAnalysisHandler.analyzer.value
                viewModel.scannerMediator =
                    SelfieVideoCameraViewModel(
                        viewModel = viewModel,
                        imageAnalysisHandler = imageAnalysisHandler,
                        analyzer = analyzer
                    )
                viewModel
                    .challengeTracker = viewModel.ChallengeTracker(viewModel.selfieVideoInstructions.challenges)
                // Cancels earlier jobs on ioContext so a repeated Success never leaves two
                // runChallenges loops running.
                viewModel.ioContext.cancelChildren()
                if (true == viewModel.isMlAssistantActive)
                    viewModel.viewModelScope
                        .launch(viewModel.ioContext) {
                            viewModel.runChallenges()
                        }
                else viewModel.updateScannerState(isMlAssistantActive = true)

                viewModel.updateScannerState(
                    isMlAssistantActive = viewModel.isMlAssistantActive != true,
                    scanner = viewModel.scannerMediator
                )
            }
        }
    }
}
