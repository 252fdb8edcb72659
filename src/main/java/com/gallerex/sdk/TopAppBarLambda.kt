package com.gallerex.sdk

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * @suppress
 */
internal val TopAppBarLambda: @Composable RowScope.() -> Unit = {
}
