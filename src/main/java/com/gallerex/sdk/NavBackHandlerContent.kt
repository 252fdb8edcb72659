/*
 * Wraps composable navigation content so that a back press on its entry runs an
 * SdkNavHostBackAction built from the navigation state, then renders the content.
 */
package com.gallerex.sdk

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Handles back btn event in Compose context
 */

internal class NavBackHandlerContent(
    private val content: @Composable (NavBackStackEntry) -> Unit,
    private val navigationState: NavDestinationRoute,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackHandler(enabled = true, onBack = SdkNavHostBackAction(navigationState))
        content.invoke(entry)
    }
}
