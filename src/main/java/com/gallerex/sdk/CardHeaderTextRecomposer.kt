/*
 * Binds fixed arguments to CardHeaderText as a composable lambda object, so it can be passed as
 * content.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

class CardHeaderTextRecomposer(private val text: String, private val count: Int, private val timeoutMillis: Long, private val iconRes: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CardHeaderText(text, count, timeoutMillis, iconRes)
    }
}
