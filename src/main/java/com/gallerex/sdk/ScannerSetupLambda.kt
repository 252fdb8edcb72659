/*
 * Builds the selfie photo scanner after initialisation finishes. It picks an analyzer by the ML
 * flag, wraps it for capture and restarts the timeout coroutines, then publishes the scanner into
 * scan state.
 */
package com.gallerex.sdk

import com.gallerex.sdk.SelfieViewModel.Companion.updateScanState
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

// Waits for initialisation, then sets up the selfie photo scanner.
internal class ScannerSetupLambda(
    internal val viewModel: SelfieViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null initJob means there is nothing to wait for; otherwise setup suspends until it
        // completes.
        viewModel.initJob?.join()
        viewModel.updateViewState(
            true,
            SelfiePhotoCameraViewData(FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult(), true, false, CaptureType.SELFIE_PHOTO, null)
        )
        val screenSize = ImageGeometryUtils.screenSize
        // Without the ML assistant, a FixedResult holding a default SelfiePhotoAnalyzingResult is
        // used instead of FaceSelfieAnalyzer.
        val selfieAnalyzer = if (viewModel.mlAssistantEnabled) {
            FaceSelfieAnalyzer(10, false)
        } else {
            FixedResult(FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult())
        }
        val imageAnalyzerHolder = ImageAnalyzerHolder(
            screenSize,
            CaptureType.SELFIE_PHOTO,
            selfieAnalyzer,
            viewModel.viewModelScope
        )
        val analyzer: ImageAnalysis.Analyzer = imageAnalyzerHolder.analyzer
        viewModel.selfieScanner = SelfieCaptureViewModel(viewModel, imageAnalyzerHolder, analyzer)
        // Cancelling existing children first keeps timeouts from an earlier setup from running
        // beside the new ones.
        viewModel.scopeContext.cancelChildren()
        viewModel.viewModelScope.launch(viewModel.scopeContext) { LoadingTimeoutCoroutine(viewModel)() }
        // Only ML mode gets a scanner timeout; manual mode shows the capture button and tracks
        // that event.
        if (viewModel.mlAssistantEnabled) {
            viewModel.viewModelScope.launch(viewModel.scopeContext) { ScannerTimeoutAction(viewModel).run() }
        } else {
            viewModel.updateScanState(showManualCaptureButton = true)
            BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_SELFIE_CAMERA_MANUAL_MODE)
        }
        // This runs last, after selfieScanner is assigned, so scan state carries the scanner just
        // built.
        viewModel.updateScanState(scannerMediator = viewModel.selfieScanner)
    }
}
