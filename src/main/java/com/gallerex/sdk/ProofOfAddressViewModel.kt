package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Proof of address view model that controls scanner UI behavior
 *
 * @property captureConfig - ImageCaptureController of the scanner
 * @property mlAssistantEnabled - true when the camera supports the scanner mode and the ML assistant is enabled
 * @property pendingState - a pending state for the scanner screen UI
 * @property backgroundContext - a coroutine context with its own [Job]
 * @property jobContext - a coroutine context with its own [Job]
 * @property launchedJob - [Job] that runs the coroutine started in the init block
 * @property scannerMode - the enum that defines what mode is used in scanner setup, see [CameraViewMode]
 *
 */
internal class ProofOfAddressViewModel(savedStateHandle: SavedStateHandle) :
    BaseSdkViewModel<ProofOfAddressScannerViewData>(savedStateHandle) {

    var pendingState: CameraPreviewController? = null
    var captureConfig: ImageCaptureController? = null

    var mlAssistantEnabled: Boolean = false

    /**
     * Each Job() is a child of viewModelScope's job, so work launched in either context is
     * cancelled with it, and can also be cancelled on its own.
     */
    val jobContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val backgroundContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val launchedJob: Job

    val proofOfAddressType: DocumentType
    val proofOfAddressCountry: Country
    val documentSide: CameraFacing?
    val scannerMode: CaptureType

    init {
        val navData = savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer())
        proofOfAddressType = navData.proofOfAddressDocumentType!!.proofOfAddressToDocumentKind()
        proofOfAddressCountry = navData.selectedCountry
        // FRONT for the first side of a two-sided document and BACK for the second. Null when the
        // document is one-sided or when either flag is null.
        documentSide =
            if (navData.isTwoSided == true && navData.isSecondSide == false) {
                CameraFacing.FRONT
            } else if (navData.isTwoSided == true && navData.isSecondSide == true) {
                CameraFacing.BACK
            } else null

        // only the document type with ordinal 1 uses the generic document scanner
        scannerMode =
            when (navData.proofOfAddressDocumentType!!.proofOfAddressToDocumentKind().ordinal) {
                1 -> CaptureType.DOCUMENT_SCANNER_OTHER

                else -> CaptureType.PROOF_OF_ADDRESS_SCANNER
            }
        // This runs asynchronously, so mlAssistantEnabled reads false until the coroutine
        // completes.
        launchedJob = viewModelScope.launch {
            val context = SdkInitializer.appContext

            mlAssistantEnabled =
                CameraUtils.isCameraSupported(context, scannerMode) && navData.proofOfAddress.isMLAssistantEnabled == true
        }
    }

    /**
     * Null arguments keep the current value. isLoading defaults to false, so any call that omits
     * it clears the loading flag.
     */
    fun updateState(
        isLoading: Boolean = false,
        newShowInstructions: Boolean? = null,
        newShowManualCaptureButton: Boolean? = null,
        newProofOfAddressExtractInfoResult: StateSource? = null,
        newScannerState: CameraPreviewController? = null
    ) {
        // Throws IllegalStateException if no view data has been set yet.
        with(checkNotNull(this.getViewStateData())) {
            val showInstructions = newShowInstructions ?: this.showInstructions
            val showManualCaptureButton =
                newShowManualCaptureButton ?: this.showManualCaptureButton
            val imageAnalyzingResult =
                newProofOfAddressExtractInfoResult ?: this.imageAnalyzingResult
            val scannerState = newScannerState ?: this.scannerMediator
            // Inside with, these read the current view data, not this view model's fields, so
            // type, side, country and mode are carried over unchanged on every update.
            val proofOfAddressDocumentType = this.proofOfAddressType
            val proofOfAddressSide = this.proofOfAddressSide
            val proofOfAddressSelectedCountry = this.proofOfAddressCountry
            val scannerMode = this.scannerMode

            updateViewState(
                isLoading = isLoading,
                data = ProofOfAddressScannerViewData(
                    proofOfAddressType = proofOfAddressDocumentType,
                    proofOfAddressSide = proofOfAddressSide,
                    proofOfAddressCountry = proofOfAddressSelectedCountry,
                    imageAnalyzingResult = imageAnalyzingResult,
                    showInstructions = showInstructions,
                    showManualCaptureButton = showManualCaptureButton,
                    scannerMode = scannerMode,
                    scannerMediator = scannerState
                )
            )
        }
    }

    private companion object {

        private const val DEFAULT_FLAG = 0
    }
}
