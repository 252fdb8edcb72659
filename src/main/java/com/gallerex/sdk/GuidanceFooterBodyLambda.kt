/*
 * Column-scoped composable drawing MainImage, passed as the guidance screen's body.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val GuidanceFooterBodyLambda: @Composable ColumnScope.() -> Unit = {
    MainImage()
}
