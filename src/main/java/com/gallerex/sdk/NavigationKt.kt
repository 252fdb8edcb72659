/*
 * Wraps Navigation Compose registration so that one route object supplies both its route string
 * and its argument list, and hosts the SDK's NavHost with its shared controller and analytics
 * client.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.segment.analytics.Analytics

/**
 * addDialog and addComposable differ only in registering a dialog or a full-screen destination, so
 * a change to one should be made to both.
 */
internal fun NavGraphBuilder.addDialog(
    route: NavDestinationRoute,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    dialog(
        route = route.routeName,
        arguments = route.navArguments
    ) {
        content(it)
    }
}

internal fun NavGraphBuilder.addComposable(
    route: NavDestinationRoute,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composable(
        route = route.routeName,
        arguments = route.navArguments
    ) {
        content(it)
    }
}

@Composable
fun SdkNavHost() {
    val navHostController = rememberNavController()

    // Stored in a shared BaseViewModel field so that other code, such as ObserveSelfieStageJob,
    // navigates with this controller. Each recomposition rewrites the field with the same
    // remembered controller.
    BaseViewModel.navHostController = navHostController

    // Built once per screen: a second client with the same write key is refused until the first is shut down.
    val context = LocalContext.current
    val analytics = remember { Analytics.Builder(context, "YOUR_SEGMENT_WRITE_KEY").logLevel(Analytics.LogLevel.DEBUG).build() }
    BaseViewModel.analytics = analytics

    NavHost(
        navController = navHostController,
        startDestination = WelcomeScreen.routeName,
        builder = NavHostGraph,
    )
}
