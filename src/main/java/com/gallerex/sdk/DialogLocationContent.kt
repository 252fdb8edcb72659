/*
 * Wraps a composable that takes a navigation back stack entry so the wrapper can be invoked like a
 * function.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class DialogLocationContent(
    private val content: @Composable ( NavBackStackEntry) -> Unit
) {
    @Composable
    operator fun invoke(currentBackStack: NavBackStackEntry){
        content(currentBackStack)
    }
}
