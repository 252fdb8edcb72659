/*
 * Composable entry point with no parameters that renders SdkNavHost when invoked.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

internal object MainSdkActivityLambda1 {
    @Composable
    operator fun invoke() {
        SdkNavHost()
    }
}
