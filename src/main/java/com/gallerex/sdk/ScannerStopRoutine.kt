package com.gallerex.sdk

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ScannerStopRoutine(
    private val request: ManualCaptureRequest,
    private val owner: SelfieViewModel,
) {
    // On recognizer failure, stops the scanner and captures the cropped image after a short delay.
    suspend fun run() {
        if (request.error == ImageAnalyzingResult.RecognizerState.Failure) {
            owner.coroutineContext.cancelChildren()
            owner.scannerMediator.clearAnalyzer()
            owner.updateScanState(true)
            // coroutineScope keeps run() suspended until the delayed capture finishes or is
            // cancelled.
            coroutineScope {
                launch {
                    delay(300L)
                    // Skips the capture if the scope is cancelled during the 300 ms wait.
                    if (isActive) {
                        owner.croppedImageCapture.capturePhoto(false)
                    }
                }
            }
        }
    }
}
