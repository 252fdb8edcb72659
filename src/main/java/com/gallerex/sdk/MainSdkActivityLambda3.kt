/*
 * Composable entry point with no parameters that renders UserConsentView when invoked.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

internal object MainSdkActivityLambda3 {
    @Composable
    operator fun invoke() {
        UserConsentView()
    }
}
