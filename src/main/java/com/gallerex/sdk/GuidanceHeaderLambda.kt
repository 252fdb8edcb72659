/*
 * Column-scoped composable content that draws InfoSection and nothing else.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val GuidanceHeaderLambda: @Composable ColumnScope.() -> Unit = {
    InfoSection()
}
