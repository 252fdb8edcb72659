/*
 * Waits a fixed time, then puts the proof-of-address screen into manual mode: it clears the
 * pending analyzer, shows the manual capture button and tracks an event chosen by documentSide.
 * Because coroutineScope waits for its launched child, run suspends for the whole delay, and
 * cancelling the caller ends it before any of these steps runs.
 */
package com.gallerex.sdk

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Handler for manual mode prompt timeout on ProofOfAddress Screen
 */

internal class ProofPromptTimeout (private val viewModel: ProofOfAddressViewModel) {

    suspend fun run() {
        coroutineScope {
            launch {
                // 100 * 200 ms is 20 seconds.
                delay(100 * 200)
                if (isActive) {
                    viewModel.pendingState?.clearAnalyzer()
                    viewModel.updateState(newShowManualCaptureButton = true)
                    when (viewModel.documentSide) {
                        null -> BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE)
                        CameraFacing.FRONT -> BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE)
                        CameraFacing.BACK -> BaseViewModel.trackEvent(VerificationStage.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE)
                        else -> Unit
                    }
                }
            }
        }
    }
}
