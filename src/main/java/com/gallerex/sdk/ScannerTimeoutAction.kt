/*
 * Switches the selfie scanner to manual capture after a 20-second timeout. run suspends until the
 * launched child finishes, because coroutineScope waits for its children, and cancelling the
 * caller during the delay prevents the switch.
 */
package com.gallerex.sdk

import com.gallerex.sdk.SelfieViewModel.Companion.updateScanState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Timeout action responsible for handling scanner timeouts
 */
internal class ScannerTimeoutAction(private val stage: SelfieViewModel) {

    suspend fun run() {
        coroutineScope {
            launch {
                delay(20000L)
                // Checks if coroutine is still active before executing
                if (isActive) {
                    // Automatic analysis is stopped before the manual capture button is shown.
                    stage.selfieScanner?.clearAnalyzer()
                    stage.updateScanState(
                        showInstructions = false,
                        showManualCaptureButton = true
                    )
                    BaseViewModel.trackEvent(VerificationStage.BIOMETRICS_STAGE_SELFIE_CAMERA_MANUAL_MODE)
                }
            }
        }
    }
}
