/*
 * Composable wrapper that passes the caller's ColumnScope through to SelectorHeader, so the header
 * is laid out inside that column.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ProofOfAddressLambda1 {
    @Composable
    operator fun invoke(
      columnScope: ColumnScope) {
        SelectorHeader(columnScope)
    }
}
