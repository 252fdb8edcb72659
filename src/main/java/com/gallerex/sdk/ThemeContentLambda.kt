package com.gallerex.sdk

import androidx.compose.runtime.Composable

// Compose lambda for theme-provided content (wrapper)
class ThemeContentLambda(val content: @Composable () -> Unit) : @Composable () -> Unit {
    /**
     * Delegates straight to the wrapped content on every composition.
     */
    @Composable
    override fun invoke() { content() }
}
