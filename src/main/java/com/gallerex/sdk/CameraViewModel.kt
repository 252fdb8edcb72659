/*
 * Runs the document-scanning camera screen. It reads the document args from saved state and
 * derives the document type, country, side and capture mode from them. When the supported-document
 * scheme loads, it builds an image analyzer and a CameraCaptureMediator, publishes them in the
 * view state and restarts the collectors under scanContext. A true capture request clears the
 * analyzer and asks imageCaptureController for a photo. isMlAssistantEnabled, set by the coroutine
 * started in init, decides whether the manual capture button appears at once or only when the
 * mediator asks for it.
 */
package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext

internal class CameraViewModel(savedStateHandle: SavedStateHandle) :
    BaseSdkViewModel<DocumentScannerViewData>(savedStateHandle) {
    /**
     * Child Job of the viewModelScope job, so cancelChildren here stops only the scan collectors,
     * while clearing viewModelScope still cancels them.
     */
    val scanContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    /**
     * Built the same way as scanContext but with its own Job, so cancelling one leaves the other
     * running.
     */
    val workContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val documentType: DocumentType
    val documentCountry: Country
    /**
     * BACK when the args mark the second side, FRONT once a two-sided scheme arrives without a
     * side, and null for one-sided documents.
     */
    var documentSide: CameraFacing?
    val scannerMode: CaptureType
    private var captureMediator: CameraCaptureMediator? = null
    var imageCaptureController: ImageCaptureController? = null
    private var isMlAssistantEnabled = false
    val mlCheckJob: Job

    init {
        val args = documentArgs()
        // The !! throws NullPointerException when the args carry no identityDocumentType, so the
        // view model cannot be built without one.
        documentType = args.identityDocumentType!!.identityToDocumentKind()
        documentCountry = args.selectedCountry
        documentSide = when (args.isSecondSide) {
            true -> CameraFacing.BACK
            else -> null
        }
        // only the first document kind is scanned in passport mode
        scannerMode = when (args.identityDocumentType!!.identityToDocumentKind().ordinal) {
            0 -> CaptureType.DOCUMENT_SCANNER_PASSPORT
            else -> CaptureType.DOCUMENT_SCANNER_OTHER
        }
        // isMlAssistantEnabled stays false until this coroutine assigns it, and it is true only if
        // the camera supports the scanner mode and the args explicitly enable the assistant.
        mlCheckJob = viewModelScope.launch {
            val appContext = SdkInitializer.appContext
            val isCameraSupported = CameraUtils.isCameraSupported(appContext, scannerMode)
            isMlAssistantEnabled = isCameraSupported && args.document.isMLAssistantEnabled == true
        }
    }

    /**
     * Loading sets the loading flag. Success sets the side, stores isTwoSided in saved state,
     * builds the analyzer and mediator, and restarts the collectors. Error either navigates or
     * shows the error.
     */
    fun handleDocumentState(event: DataState<SupportedDocumentScheme>) {
        when (event) {
            is DataState.Loading -> updateViewState(isLoading = true)
            is DataState.Success -> {
                val isTwoSided = event.data.twoSidesExpected

                // Example: a two-sided scheme with no side yet gives FRONT, a two-sided scheme
                // opened as the second side keeps BACK, and a one-sided scheme gives null.
                val updatedSide = when {
                    isTwoSided && documentSide == null -> CameraFacing.FRONT
                    isTwoSided -> documentSide
                    else -> null
                }
                documentSide = updatedSide

                // A null facing keeps the side already in the view state, because updateState
                // falls back on null.
                updateState(facing = updatedSide)

                // Writes the updated args JSON back under the default nav arg name, so later
                // documentArgs() calls and a recreated view model see isTwoSided.
                val updatedArgs = documentArgs().copy(isTwoSided = isTwoSided)
                val encoded = Json.encodeToString(DocumentArgs.serializer(), updatedArgs)
                savedStateHandle[
                    SdkNavArgDefaults.defaultArg.name
                ] = encoded

                val screenSize = ImageGeometryUtils.screenSize
                val captureType = scannerMode
                val factory = AppComponent.documentStageUseCases().provideDocumentAnalyzer
                val documentType = documentType
                val isRetry = isMlAssistantEnabled
                val isFrontSide = documentSide == CameraFacing.FRONT
                val analyzerHolder =
                    ImageAnalyzerHolder(
                        screenSize,
                        captureType,
                        factory.createDocumentScheme(
                            documentType,
                            event.data,
                            isRetry,
                            true,
                            isFrontSide
                        ),
                        viewModelScope
                    )
                val imageAnalyzer: ImageAnalysis.Analyzer = analyzerHolder.analyzer
                val mediator = CameraCaptureMediator(
                    this,
                    analyzerHolder,
                    captureType,
                    imageAnalyzer
                )

                // Stored in the field as well, because the collectors launched below read
                // captureMediator and return early if it is null.
                captureMediator = mediator

                updateState(mediator = mediator)

                // Stop the previous job that has been created and create a new one
                scanContext.cancelChildren()
                // collectLatest cancels the handling of an earlier value when a new one arrives,
                // and false values do nothing.
                viewModelScope.launch(scanContext) {
                    val currentMediator = captureMediator ?: return@launch
                    val capturePictureFlow = currentMediator.captureRequests
                    capturePictureFlow.collectLatest {
                        if (it) {
                            // The analyzer is cleared before the photo is taken, so no later frame
                            // asks for a second one.
                            currentMediator.clearAnalyzer()
                            imageCaptureController?.capturePhoto(false)
                        }
                    }
                }

                // With the assistant on, the button appears and the event is tracked on each true
                // from manualModeRequests. Without it, both happen once for every successful
                // scheme.
                if (isMlAssistantEnabled)
                    viewModelScope.launch(scanContext) {
                        val currentMediator = captureMediator ?: return@launch
                        val manualModeFlow = currentMediator.manualModeRequests
                        manualModeFlow.collect {
                            if (it) {
                                updateState(showManualCaptureButton = true)

                                // The tracked stage follows the side: null is the one-sided stage,
                                // and FRONT and BACK are the two-sided front and back stages.
                                when (documentSide) {
                                    null -> trackEvent(
                                        VerificationStage.DOCUMENT_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE
                                    )

                                    CameraFacing.FRONT -> trackEvent(
                                        VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE
                                    )

                                    CameraFacing.BACK -> trackEvent(
                                        VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE
                                    )
                                }
                            }
                        }
                    } else {
                    updateState(showManualCaptureButton = true)

                    when (documentSide) {
                        null -> trackEvent(
                            VerificationStage.DOCUMENT_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE
                        )

                        CameraFacing.FRONT -> trackEvent(
                            VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE
                        )

                        CameraFacing.BACK -> trackEvent(
                            VerificationStage.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE
                        )
                    }
                }
            }

            is DataState.Error -> {
                val throwable = event.error
                // Network errors leave the screen through navigateToRoute, and all other errors
                // are put into the view state.
                if (throwable is BaseError.Network) navigateToRoute()
                else updateViewState(error = throwable)
            }
        }
    }

    /**
     * Each null argument keeps the current value, so no field can be cleared to null here. Type,
     * country and scanner mode are always copied unchanged.
     */
    fun updateState(
        resetFlag: Boolean = false,
        facing: CameraFacing? = null,
        showInstructions: Boolean? = null,
        showManualCaptureButton: Boolean? = null,
        analyzingResult: StateSource? = null,
        mediator: CameraCaptureMediator? = null
    ) {
        // Throws IllegalStateException if the view state has no data yet.
        val data = checkNotNull(getViewStateData())
        val updatedData = DocumentScannerViewData(
            data.documentType,
            facing ?: data.documentSide,
            data.documentCountry,
            analyzingResult ?: data.imageAnalyzingResult,
            showInstructions ?: data.showInstructions,
            showManualCaptureButton ?: data.showManualCaptureButton,
            data.scannerMode,
            mediator ?: data.scannerMediator
        )
        updateViewState(resetFlag, updatedData)
    }

    /**
     * Decodes the args from saved state on every call, so it reflects the rewrite done in
     * handleDocumentState.
     */
    fun documentArgs(): DocumentArgs {
        return savedStateHandle.decodeNavData(
            DocumentArgs.serializer()
        )
    }
}
