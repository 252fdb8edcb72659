/*
 * View model for the proof-of-address capture guidance screen. It reads navigation data from the
 * saved state, then loads the scanner settings for the document kind and country. A successful
 * load decides which side is being captured, writes the two-sided flags back into the saved state
 * and enables or disables disk upload. navigateToStage then routes by side, image source and
 * permission.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

internal class ProofOfAddressScannerCaptureGuidanceViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ScannerCaptureGuidanceViewData>(savedStateHandle) {

    /**
     * BACK means the second side is being captured; FRONT is set for the first side of a two-sided
     * document; null means one side.
     */
    var preferredCamera: CameraFacing? = null
    private val canUseLiveCapture: Boolean
    private val country: Country
    private val stageFlow: DocumentType

    init {
        val navigationData = readNavigationData()
        // Disk upload is enabled only when useLiveCaptureOnly is explicitly false; null or true
        // disables it.
        canUseLiveCapture = navigationData.proofOfAddress.useLiveCaptureOnly == false
        preferredCamera = if (navigationData.isSecondSide == true) CameraFacing.BACK else null
        country = navigationData.selectedCountry
        // Throws if the document type is missing from the navigation data.
        stageFlow = navigationData.proofOfAddressDocumentType!!.proofOfAddressToDocumentKind()

        observeStates()
    }
    /**
     * The second side always goes to the back quality checker, whatever the source; otherwise the
     * source and its permission pick the screen.
     */
    fun navigateToStage(source: ResultImageSource) {
        if (preferredCamera == CameraFacing.BACK) {
            ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerBack.navigateWithData(
                navHostController,
                readNavigationData().copy(resultImageSource = source)
            )
        } else {
            val navigationData = readNavigationData().copy(resultImageSource = source)
            // An unguarded permission leads to its permission screen first, carrying the same data
            // with the chosen source.
            when (navigationData.resultImageSource) {
                ResultImageSource.CAMERA -> {
                    if (hasCameraPermission()) {
                        ProofOfAddressNavigator.ProofOfAddressScannerFront.navigateWithData(navHostController, navigationData)
                    } else {
                        ProofOfAddressNavigator.ProofOfAddressCameraPermission.navigateWithData(navHostController, navigationData)
                    }
                }

                ResultImageSource.DISK -> {
                    if (hasMediaPermission()) {
                        ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront.navigateWithData(navHostController, navigationData)
                    } else {
                        ProofOfAddressNavigator.ProofOfAddressDiskPermission.navigateWithData(navHostController, navigationData)
                    }
                }
            }
        }
    }

    private fun readNavigationData(): ProofOfAddressStageNavigationData {
        return savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer())
    }

    private fun observeStates() {
        AppComponent.stageUseCases().getScannerSupportedDocumentScheme.observeSettings(
            documentType = stageFlow,
            country = country
        ).onEach { state ->
            when (state) {
                is DataState.Loading -> {
                    updateViewState(isLoading = true)
                }

                is DataState.Success -> {

                    val isTwoSext = state.data.twoSidesExpected
                    // Example: a two-sided document first seen with no side chosen becomes FRONT,
                    // saved as isTwoSided true and isSecondSide false; arriving with isSecondSide
                    // true keeps BACK, saved as isSecondSide true.
                    if (isTwoSext && preferredCamera == null) {
                        preferredCamera = CameraFacing.FRONT
                    }

                    // save two sided value
                    val isBackSide = preferredCamera == CameraFacing.BACK
                    // Stores the updated data as JSON under "nav_data", so the two-sided flags
                    // travel with later navigation.
                    savedStateHandle["nav_data"] = Json.encodeToString(
                        ProofOfAddressStageNavigationData.serializer(),
                        readNavigationData().copy(isTwoSided = isTwoSext, isSecondSide = isBackSide)
                    )

                    updateViewState(
                        isLoading = false,
                        data = ScannerCaptureGuidanceViewData(
                            isUploadFromDiskEnabled = canUseLiveCapture
                        )
                    )
                }

                is DataState.Error -> {
                    val error = state.error
                    // Network errors navigate away instead of being shown; any other error goes
                    // into the view state.
                    if (error is BaseError.Network) {
                        navigateToRoute()
                    } else {
                        updateViewState(error = error)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
