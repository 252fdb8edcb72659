package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.coroutineScope

class SelfieFlowLauncher(
    private val scope: CoroutineScope,
    private val selfieController: ImageCaptureController,
    private val resultFlow: ImageAnalyzerHolder<MediaPipeAnalyzer.ManualCaptureRequest>,
    private val selfieViewModel: SelfieViewModel
) {


    fun launch() {
        selfieController.captureResults.asSharedFlow().onEach {
            val bitmap = it.bitmap
            // Results without a bitmap are ignored; the bitmap is stored before the selfie stage
            // is observed.
            if (bitmap != null) {
                AppComponent.getInstance().repository.bitmapStore.save(bitmap)
                // coroutineScope suspends this onEach until its children finish, so captures are
                // handled one at a time.
                coroutineScope {
                    observeSelfieStage(300, coroutine = this, viewModel = selfieViewModel)
                }
            }

        }.launchIn(scope)


        resultFlow.resultFlow.asSharedFlow().onEach {

            // The stop routine completes before the scan state takes this result.
            coroutineScope { scannerStopRoutine(it, selfieViewModel, coroutines = this) }

            selfieViewModel.updateScanState(
                mediaPipeResult = it
            )

        }.launchIn(scope)

    }
}
