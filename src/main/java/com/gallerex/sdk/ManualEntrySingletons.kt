/*
 * Holds shared composable lambdas: one shows the manual address entry view, and one is an empty
 * ColumnScope lambda.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ManualEntrySingletons {

    private val manualEntryContentLambda: @Composable () -> Unit = { AddressCaptureManualEntryView() }

    /**
     * Renders nothing when invoked.
     */
    val manualEntryScopeLambda: @Composable ColumnScope.() -> Unit = {}
}
