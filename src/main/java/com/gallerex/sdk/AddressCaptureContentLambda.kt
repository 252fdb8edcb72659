package com.gallerex.sdk

import androidx.compose.runtime.Composable

/**
 * @suppress
 */
internal val AddressCaptureContentLambda: @Composable () -> Unit = {
    AddressCaptureView()
}
