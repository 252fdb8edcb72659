/*
 * A column-scoped content slot showing an info section, which is passed null.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val VerificationCompleteLambda3: @Composable ColumnScope.() -> Unit = {
    InfoSection(null)
}
