/*
 * Column-scoped composable content that draws MainImage and nothing else.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val GuidanceBodyLambda: @Composable ColumnScope.() -> Unit = {
    MainImage()
}
