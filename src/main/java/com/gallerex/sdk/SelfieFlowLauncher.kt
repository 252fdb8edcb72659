/*
 * Wires two flows into the selfie view model when launch is called, collecting both in the
 * supplied scope. A captured photo that has a bitmap is stored as the main bitmap, and then an
 * ObserveSelfieStageJob is started; captures without a bitmap are skipped. Each analyzer result
 * runs the scanner stop routine before the scan state is updated.
 */
package com.gallerex.sdk

import com.gallerex.sdk.SelfieViewModel.Companion.updateScanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.coroutineScope

internal class SelfieFlowLauncher(
    private val scope: CoroutineScope,
    private val selfieController: ImageCaptureController,
    private val resultFlow: ImageAnalyzerHolder<FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult>,
    private val selfieViewModel: SelfieViewModel
) {


    fun launch() {
        selfieController.captureResults.asSharedFlow().onEach {
            val bitmap = it.bitmap
            if (bitmap != null) {
                AppComponent.selfiePhotoStageUseCases().updateResult.sdkResultRepository.setMainBitmap(bitmap)
                // coroutineScope returns only after every coroutine started in it completes, which
                // holds back the next capture until then.
                coroutineScope {
                    ObserveSelfieStageJob(this, 300, selfieViewModel).start()
                }
            }

        }.launchIn(scope)


        resultFlow.resultFlow.asSharedFlow().onEach {

            ScannerStopRoutine(it, selfieViewModel).run()

            selfieViewModel.updateScanState(
                imageAnalyzingResult = it
            )

        }.launchIn(scope)

    }
}
