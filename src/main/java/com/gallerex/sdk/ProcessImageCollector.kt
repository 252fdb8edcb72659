/*
 * Consumes the DataState stream of one document stage's image processing and drives the screen
 * from it. A success stores the String payload as a document or proof-of-address result, chosen by
 * the stage's classification. It then clears loading on the ScanPipeline view model and picks the
 * next route from the document side and the stage arguments. An error clears loading and either
 * leaves for the network-error route or keeps the error in the view state, while Loading switches
 * the loading state on.
 */
package com.gallerex.sdk

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Result
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessImageCollector(
    private val viewModel: ScanPipeline,
    private val stage: DocumentKey
) : FlowCollector<DataState<*>> {
    override suspend fun emit(value: DataState<*>) {
        when (value) {
            is DataState.Success -> {
                // Only these two classifications record a result; any other classification stores
                // nothing but still clears loading and navigates below.
                when (stage.classification) {
                    DocumentCategory.PROOF_OF_IDENTITY -> AppComponent.documentStageUseCases().updateResult.sdkResultRepository.addResult(
                        Result.StageResult.Document(value.data as String)
                    )

                    DocumentCategory.PROOF_OF_ADDRESS -> AppComponent.stageUseCases().updateResult.sdkResultRepository.addResult(
                        Result.StageResult.ProofOfAddress(value.data as String)
                    )

                    else -> {}
                }

                viewModel.updateViewState(false)

                // After a back-side capture the flow moves on to the next stage for data.document.
                if (viewModel.documentSide == CameraFacing.BACK) {
                    val controller: NavHostController = BaseViewModel.navHostController
                    val data = viewModel.args.copy(isTwoSided = true)
                    StageNavigator.navigateToStage(controller, data.document)
                } else {
                    val controller: NavHostController = BaseViewModel.navHostController
                    // isSecondSide is true only when the document has two sides; isTwoSided is reset
                    // to false here.
                    val data = viewModel.args.copy(
                        isSecondSide = viewModel.args.isTwoSided == true,
                        isTwoSided = false
                    )
                    // Example: args with isTwoSided true and a DISK image source give data with
                    // isSecondSide true and isTwoSided false. Control lands here, and the back
                    // guidance route receives isTwoSided true again.
                    if (data.isSecondSide == true && data.resultImageSource == ResultImageSource.DISK) {
                        DocumentNavigator.DocumentCaptureGuidanceBackRoute.instance.navigateWithStageData(
                            controller, data.copy(isTwoSided = true)
                        )
                    } else if (data.isSecondSide == true) {
                        if (data.isTwoSided == true) {
                            val twoSidedData = data.copy(isTwoSided = true)
                            DocumentNavigator.NfcDocumentScannerRoute.instance.navigateWithStageData(
                                controller, twoSidedData.copy(isTwoSided = false)
                            )
                        } else {
                            // Here the second side goes to the back country scanner route, with
                            // isTwoSided restored to true.
                            DocumentNavigator.DocumentCountryScannerBackRoute.instance.navigateWithStageData(
                                controller, data.copy(isTwoSided = true)
                            )
                        }
                    } else StageNavigator.navigateToStage(
                        controller, data.document
                    )
                }
            }

            is DataState.Error -> {
                // Network errors open the no-internet dialog over this screen, loading cleared so the
                // upload can be retried; any other error stays here and is shown with loading cleared.
                if (value.error is BaseError.Network) {
                    viewModel.updateViewState(false)
                    BaseViewModel.navigateToRoute()
                } else viewModel.updateViewState(false, error = value.error)
            }

            is DataState.Loading -> viewModel.updateViewState(true)
        }
    }
}
