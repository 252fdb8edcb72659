/*
 * Sets the loading flag, then clears it after 5000 ms unless the surrounding scope is cancelled
 * first.
 */
package com.gallerex.sdk

import com.gallerex.sdk.SelfieViewModel.Companion.updateScanState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class LoadingTimeoutCoroutine(private val stateHolder: SelfieViewModel) {
    suspend operator fun invoke() {
        stateHolder.updateScanState(withMediaData = true)
        // Resets the loading flag after the timeout unless the scope was cancelled first
        coroutineScope {
            // invoke returns only after this child finishes, because coroutineScope waits for it.
            launch {
                delay(5000)
                if (isActive) {
                    stateHolder.updateScanState(withMediaData = false)
                }
            }
        }
    }
}
