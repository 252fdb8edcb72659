package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Handles data state changes in the Proof of Address document scanning process.
 * This class processes different states of document scanner initialization and setup.
 *
 * @property viewModel The ProofOfAddressViewModel that holds the scanning state and logic
 */
internal class ScannerStateHandler(
    private val viewModel: ProofOfAddressViewModel
) {

    /**
     * Processes and handles different states of document scanner setup.
     * Manages loading, success, and error states while configuring the scanning process.
     *
     * @param input The current data state to be processed
     */
    suspend fun handle(input: DataState<SupportedDocumentScheme>) {
        when (input) {
            is DataState.Error -> {
                // Network errors navigate away, any other error is shown in the view state
                val errorMessage = input.error
                // Only a BaseError.Network leaves the screen. Every other BaseError stays here and is
                // handed to the view state for display.
                if (errorMessage is BaseError.Network) {
                    BaseViewModel.navigateToRoute()
                } else {
                    viewModel.updateViewState(
                        error = errorMessage
                    )
                }
            }

            is DataState.Loading -> {
                // Show loading state while processing
                viewModel.updateViewState(
                    isLoading = true
                )
            }

            is DataState.Success -> {
                // This is an unchecked cast. Any other payload in a Success throws
                // ClassCastException before any state below is written.
                val supportedDocumentScheme: SupportedDocumentScheme =
                    input.data as SupportedDocumentScheme

                // Update navigation data with two-sided document flag
                val key = SdkNavArgDefaults.defaultArg.name
                // The stored navigation data is decoded, copied with only isTwoSided changed, and
                // re-encoded under the same key, so all other fields are kept as they were.
                viewModel.savedStateHandle[key] = Json.encodeToString(
                    ProofOfAddressStageNavigationData.serializer(),
                    viewModel.savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer()
                    ).copy(
                        isTwoSided = supportedDocumentScheme.twoSidesExpected
                    )
                )

                // Configure document scanning scheme and analyzers
                val screenSize = ImageGeometryUtils.screenSize
                val captureScannerMode = viewModel.scannerMode

                // isSequencingSides is true only while the front side is scanned. A back side or a
                // null side both give false.
                val documentScheme = AppComponent.documentStageUseCases().provideDocumentAnalyzer.createDocumentScheme(
                    viewModel.proofOfAddressType,
                    supportedDocumentScheme,
                    viewModel.mlAssistantEnabled,
                    true,
                    viewModel.documentSide == CameraFacing.FRONT
                )

                // Initialize image analyzer holder with necessary components
                val imageAnalyzingHolder = ImageAnalyzerHolder(
                    previewViewSize = screenSize,
                    transformer = captureScannerMode,
                    asyncImageAnalyzer = documentScheme,
                    coroutineScope = viewModel.viewModelScope
                )

                // Create, store and publish the image analyzer instance
                viewModel.pendingState = PreviewCaptureAnalyzer(
                    viewModel = viewModel,
                    cropResultFlow = imageAnalyzingHolder,
                    cameraViewMode = viewModel.scannerMode,
                    analyzer = imageAnalyzingHolder.analyzer
                )
                // pendingState is assigned before it is published, so the stored field and the
                // published state hold the same analyzer instance.
                viewModel.updateState(newScannerState = viewModel.pendingState)

                // Cancel the jobs still running in the job context
                viewModel.jobContext.cancelChildren()

                // The children of jobContext were cancelled just above, so a repeated Success does
                // not leave an earlier watchdog or prompt timeout running next to the new ones.
                viewModel.viewModelScope.launch(viewModel.jobContext) {
                    CheckTimeoutWatchdog(viewModel).checkTimeout()
                }

                if (viewModel.mlAssistantEnabled) {
                    viewModel.viewModelScope.launch(viewModel.jobContext) {
                        ProofPromptTimeout(viewModel).run()
                    }
                } else {
                    // If ML assistant is disabled, switch to manual capture mode
                    viewModel.updateState(newShowManualCaptureButton = true)

                    // A null side is tracked as the one-sided manual-mode event, while FRONT and
                    // BACK get the two-sided events.
                    when (viewModel.documentSide) {
                        null -> {
                            BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE)
                        }

                        CameraFacing.FRONT -> {
                            BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE)
                        }

                        CameraFacing.BACK -> {
                            BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE)
                        }
                    }
                }
            }
        }
    }
}
