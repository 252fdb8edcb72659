/*
 * Maps each DataState emission from a document capture stage into changes on
 * DocumentCaptureViewModel. Loading turns the spinner on. Success stores the returned string as a
 * result, chosen by the document's classification, then clears loading and navigates to the back
 * side or to the next stage. Error clears loading and shows an error, with network failures
 * replaced by a fixed connectivity message.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import kotlinx.coroutines.flow.FlowCollector

internal class StageEventCollector(
    private val viewModel: DocumentCaptureViewModel,
    private val stageConfig: DocumentKey
) : FlowCollector<DataState<*>> {
    override suspend fun emit(value: DataState<*>) {
        when (value) {
            is DataState.Loading -> {
                viewModel.updateViewState(isLoading = true)
            }

            is DataState.Success -> {
                // Only identity and address documents store a result here, and the data is cast to
                // String, so any other payload throws ClassCastException.
                when (stageConfig.classification) {
                    DocumentCategory.PROOF_OF_IDENTITY -> AppComponent.documentStageUseCases().updateResult.sdkResultRepository.addResult(
                        Result.StageResult.Document(value.data as String)
                    )

                    DocumentCategory.PROOF_OF_ADDRESS -> AppComponent.stageUseCases().updateResult
                        .sdkResultRepository.addResult(Result.StageResult.ProofOfAddress(value.data as String))

                    // Other stages store no result here
                    else -> {
                    }
                }

                viewModel.updateViewState(isLoading = false)

                val argsData = viewModel.args
                // When the back side is being captured, the flow always moves on to the next
                // stage. Only a non-back side can lead to a second capture, with isSecondSide set
                // in the copied args.
                if (viewModel.side != CameraFacing.BACK) {
                    // A null isTwoSided counts as single-sided. Two-sided documents read from DISK
                    // go to back-side guidance, and other two-sided ones go straight to the back
                    // scanner.
                    if (argsData.isTwoSided == true && argsData.resultImageSource == ResultImageSource.DISK) {
                        ProofOfAddressNavigator.ProofOfAddressDrivingLicenceGuidanceBack
                            .navigateWithData(
                                BaseViewModel.navHostController,
                                argsData.copy(isSecondSide = true)
                            )
                    } else if (argsData.isTwoSided == true) {
                        ProofOfAddressNavigator.ProofOfAddressScannerBack
                            .navigateWithData(
                                BaseViewModel.navHostController,
                                argsData.copy(isSecondSide = true)
                            )
                    } else {
                        // Single-sided documents finish here and navigate to the stage given by
                        // proofOfAddress.
                        StageNavigator.navigateToStage(
                            BaseViewModel.navHostController,
                            argsData.proofOfAddress
                        )
                    }
                } else {
                    StageNavigator.navigateToStage(
                        BaseViewModel.navHostController,
                        argsData.proofOfAddress
                    )
                }
            }

            is DataState.Error -> when (value.error) {
                is BaseError.Network -> {
                    // Any Network error becomes a Common Connectivity error with a fixed retry
                    // message.
                    viewModel.updateViewState(
                        isLoading = false,
                        error = BaseError.Common(
                            GalleRexErrorCode.Connectivity,
                            errorMessage = "No internet connection, please try again"
                        )
                    )
                }

                else -> {
                    viewModel.updateViewState(
                        isLoading = false,
                        error = value.error
                    )
                }
            }
        }
    }
}
