/*
 * Column-scoped composable drawing InfoSection, passed as the guidance screen's header.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val GuidanceFooterLambda: @Composable ColumnScope.() -> Unit = {
    InfoSection()
}
