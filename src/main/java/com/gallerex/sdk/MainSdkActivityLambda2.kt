/*
 * Composable entry point that renders SdkNavHost, with the same body as MainSdkActivityLambda1.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

internal object MainSdkActivityLambda2 {
    @Composable
    operator fun invoke() {
        SdkNavHost()
    }
}
