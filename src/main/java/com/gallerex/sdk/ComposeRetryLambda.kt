/*
 * Wraps the MainImage composable as a composable function object that takes no arguments.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

internal class ComposeRetryLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MainImage()
    }
}
