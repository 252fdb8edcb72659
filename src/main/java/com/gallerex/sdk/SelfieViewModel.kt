/*
 * Keeps the selfie photo camera screen's view state and the capture helpers that other code
 * assigns to it. Construction launches initJob, which sets mlAssistantEnabled from saved
 * navigation data only when selfie photo capture is supported, so the flag reads false until that
 * job ends. updateScanState merges partial changes into the current SelfiePhotoCameraViewData and
 * needs a view state to exist first.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SelfieViewModel(
    savedStateHandle: SavedStateHandle
) : BaseSdkViewModel<SelfiePhotoCameraViewData>(savedStateHandle) {
    var selfieScanner: SelfieCaptureViewModel? = null
    var selfieConfig: ImageCaptureController? = null
    var mlAssistantEnabled: Boolean = false

    /**
     * The added Job is a child of viewModelScope's job, so work in this context is cancelled with
     * viewModelScope and can also be cancelled on its own.
     */
    val scopeContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    /**
     * Like scopeContext it gets its own child Job, so cancelling one context leaves the other
     * running.
     */
    val backgroundContext: CoroutineContext =
        viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    val initJob = viewModelScope.launch {
        val sdkAppContext = SdkInitializer.appContext
        val context = SdkInitializer.appContext
        // On an unsupported camera the navigation data is never decoded.
        if (CameraUtils.isCameraSupported(context, CaptureType.SELFIE_PHOTO)) {
            val selfieStageNavigationData =
                savedStateHandle.decodeNavData(SelfiePhotoStageNavigationData.serializer())
            // The ML assistant is only enabled when explicitly switched on
            mlAssistantEnabled = selfieStageNavigationData.selfiePhoto.isMLAssistantEnabled == true
        } else {
            mlAssistantEnabled = false
        }
    }
    companion object {
        const val DEFAULT_FLAGS = 0

        fun SelfieViewModel.updateScanState(
            withMediaData: Boolean = false,
            showInstructions: Boolean? = null,
            showManualCaptureButton: Boolean? = null,
            imageAnalyzingResult: FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult? = null,
            scannerMediator: CameraPreviewController? = null
        ) {
            // Throws IllegalStateException when no view state exists yet; a null argument keeps
            // the current value, so updateScanState(showInstructions = true) changes only that
            // field, and scannerMode is always carried over.
            val data = checkNotNull(getViewStateData())
            updateViewState(
                withMediaData,
                SelfiePhotoCameraViewData(
                    imageAnalyzingResult = imageAnalyzingResult ?: data.imageAnalyzingResult,
                    showInstructions = showInstructions ?: data.showInstructions,
                    showManualCaptureButton = showManualCaptureButton ?: data.showManualCaptureButton,
                    scannerMode = data.scannerMode,
                    scannerMediator = scannerMediator ?: data.scannerMediator,
                )
            )
        }
    }
}
