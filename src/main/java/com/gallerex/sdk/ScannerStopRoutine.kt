/*
 * Reacts to a failed selfie analysis result by halting the owner's scanning and, after a 300 ms
 * pause, asking its config to capture a photo.
 */
package com.gallerex.sdk

import com.gallerex.sdk.SelfieViewModel.Companion.updateScanState
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ScannerStopRoutine(
    private val request: FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult,
    private val owner: SelfieViewModel,
) {
    // On recognizer failure, stops the scanner and captures the cropped image after a short delay.
    suspend fun run() {
        // Any other state returns at once without touching the owner.
        if (request.state == StateSource.State.Failure) {
            // Cancels jobs already running in the owner's scope so earlier scanning work stops
            // before the capture.
            owner.scopeContext.cancelChildren()
            owner.selfieScanner?.clearAnalyzer()
            owner.updateScanState(true)
            // coroutineScope keeps run suspended until the delayed capture finishes or is
            // cancelled.
            coroutineScope {
                launch {
                    delay(300L)
                    if (isActive) {
                        // Skipped when selfieConfig is null.
                        owner.selfieConfig?.capturePhoto(false)
                    }
                }
            }
        }
    }
}
