/*
 * Exposes the InfoSection composable as a composable lambda object.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

internal class ComposeInvokeLambda() :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() = InfoSection()
}
