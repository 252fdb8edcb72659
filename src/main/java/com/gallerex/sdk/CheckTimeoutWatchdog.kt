/*
 * Clears the host's loading flag five seconds after checkTimeout is called, unless that wait is
 * cancelled first.
 */
package com.gallerex.sdk

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class CheckTimeoutWatchdog(private val host: ProofOfAddressViewModel) {

    suspend fun checkTimeout() {
        // coroutineScope waits for its launched child, so checkTimeout suspends for the full five
        // seconds.
        coroutineScope {
            launch {
                delay(5000L)
                if (isActive) {
                    host.updateState(isLoading = false)
                }
            }
        }
    }
}
