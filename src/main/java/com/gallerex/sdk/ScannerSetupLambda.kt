package com.gallerex.sdk

import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

// Waits for initialisation, then sets up the selfie photo scanner.
class ScannerSetupLambda(
    val viewModel: SelfieViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until initialisation finishes. It is skipped when there is no init job.
        viewModel.initJob?.join()
        viewModel.updateViewState(
            true,
            SelfiePhotoCameraViewData(CaptureResult.Selfie(), true, false, CaptureType.SELFIE_PHOTO, null)
        )
        val screenSize = ImageGeometryUtils.screenSize
        val analyzerHub = ServiceLocator.getWelcomeService().analyzerHub
        // Without the ML assistant, a fixed result is used, so no face analysis runs.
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
        viewModel.scannerMediator = SelfieCaptureViewModel(viewModel, imageAnalyzerHolder, analyzer)
        // Cancels coroutines from an earlier setup in this context so timeouts never run twice.
        viewModel.scopeContext.cancelChildren()
        viewModel.viewModelScope.launch(viewModel.scopeContext, block = LoadingTimeoutCoroutine(viewModel))
        // The scanner timeout only applies in assisted mode. Otherwise the manual capture button
        // shows at once.
        if (viewModel.mlAssistantEnabled) {
            viewModel.viewModelScope.launch(viewModel.scopeContext, block = ScannerTimeoutAction(viewModel))
        } else {
            viewModel.updateScanState(showManualCaptureButton = true)
            BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_SELFIE_CAMERA_MANUAL_MODE)
        }
        // Published last, so the screen receives the mediator assigned above.
        viewModel.updateScanState(scannerMediator = viewModel.scannerMediator)
    }
}
