/*
 * A column-scoped content slot that shows only the main image.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val VerificationCompleteLambda1: @Composable ColumnScope.() -> Unit = {
    MainImage()
}
