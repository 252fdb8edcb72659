/*
 * Keeps a ColumnScope so that its composable invoke method can draw SelectorHeader as a child of
 * that column.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class UserActionContentLambda(private val scope: ColumnScope) {
    @Composable
    fun invoke() {
        scope.SelectorHeader()
    }
}
