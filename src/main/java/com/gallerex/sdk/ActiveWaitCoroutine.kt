/*
 * Suspends the caller for five seconds in a child coroutine, then sets the view model's retry flag
 * if not cancelled.
 */
package com.gallerex.sdk

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun activeWait(viewModel: BiometricScannerViewModel) {
    coroutineScope {
        launch {
            delay(5000) // 5-second timeout
            if (isActive) {
                viewModel.isRetry = true
            }
        }
    }
}
