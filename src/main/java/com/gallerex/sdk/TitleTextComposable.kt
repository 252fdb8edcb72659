/*
 * Wraps a dialog title as a composable function object, so it can be passed wherever a @Composable
 * () -> Unit slot is expected. Invoking it draws the title centred across the full width with
 * fixed padding.
 */
package com.gallerex.sdk

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class TitleTextComposable(private val title: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        AlertDialogTitleText(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp, top = 32.dp, end = 16.dp, bottom = 2.dp,
                ),
            textAlign = TextAlign.Center,
        )
    }
}
