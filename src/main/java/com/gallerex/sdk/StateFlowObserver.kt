/*
 * Wires two result streams into ProofOfAddressViewModel. Captured bitmaps are stored and trigger
 * delayed navigation. Analysis results update the view model's state, and failures first stop
 * analysis and retake the photo.
 */
package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class StateFlowObserver(
    private val croppedImageCapture: ImageCaptureController,
    private val stateHolder: ImageAnalyzerHolder<CaptureResults.DocumentImageAnalyzingResult>,
    private val controller: ProofOfAddressViewModel
) {

    fun observe(scope: CoroutineScope) {
        croppedImageCapture.captureResults.asSharedFlow().onEach {
            val bitmap = it.bitmap

            // Results without a bitmap are ignored. coroutineScope makes this collector wait for
            // the navigation's coroutines before taking the next capture.
            bitmap?.apply {
                AppComponent.stageUseCases().updateResult.sdkResultRepository.setMainBitmap(this)
                coroutineScope { ProofOfAddressDelayedNavigation(300L, viewModel = controller).start(this) }
            }
        }.launchIn(scope)

        stateHolder.resultFlow.asSharedFlow().onEach {
            // A failed result still reaches the final updateState call after this cleanup.
            if (it.state == StateSource.State.Failure) {
                controller.jobContext.cancelChildren()
                controller.pendingState?.clearAnalyzer()
                controller.updateState(true)
                controller.captureConfig?.capturePhoto(false)
            }
            controller.updateState(newProofOfAddressExtractInfoResult = it)
        }.launchIn(scope)
    }
}
