/*
 * Composable wrapper that forwards the given ColumnScope to SelectorHeader, matching
 * ProofOfAddressLambda1.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ProofOfAddressLambda2 {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        SelectorHeader(columnScope)
    }
}
