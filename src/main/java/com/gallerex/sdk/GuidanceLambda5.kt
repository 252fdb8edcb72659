/*
 * Holds a column-scoped composable lambda that draws MainImage inside the caller's column.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object GuidanceLambda5 {
    val instance: @Composable ColumnScope.() -> Unit = { MainImage() }
}
