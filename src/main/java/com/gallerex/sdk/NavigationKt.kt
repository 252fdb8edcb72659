package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.segment.analytics.Analytics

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

    // The controller is published on every composition so stage code outside composition, such as
    // ObserveSelfieStageJob, can navigate; rememberNavController keeps returning the same
    // instance.
    BaseViewModel.navHostController = navHostController

    val analytics = Analytics.Builder(LocalContext.current, "YOUR_SEGMENT_WRITE_KEY").logLevel(Analytics.LogLevel.DEBUG).build()
    BaseViewModel.analytics = analytics

    // The start route must be registered by NavHostGraph, or NavHost fails when building the
    // graph.
    NavHost(
        navController = navHostController,
        startDestination = WelcomeScreen.routeName,
        builder = NavHostGraph,
    )
}
