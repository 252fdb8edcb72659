package com.gallerex.sdk

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun activeWait(viewModel: SelfieVideoCameraViewModel) {
    // coroutineScope waits for the launched child, so this suspends the full five seconds.
    coroutineScope {
        launch {
            delay(5000) // 5-second timeout
            if (isActive) {
                viewModel.isRetrying = true
            }
        }
    }
}
