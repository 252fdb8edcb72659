/*
 * Lays out top app bar content in a full-height row that pushes its children to the end edge and
 * centers them vertically.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun BoxTopAppBarContent(
    content: @Composable RowScope.() -> Unit
) {
    // The caller's lambda runs in this RowScope, so it can use weight and align on each child.
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
