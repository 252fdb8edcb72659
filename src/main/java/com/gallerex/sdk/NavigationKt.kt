package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.segment.analytics.Analytics

fun NavGraphBuilder.addDialog(
    route: NavRoute,
    content: @Composable () -> Unit
) {
    dialog(
        route = route.routeName,
        arguments = route.navArguments
    ) {
        content()
    }
}

fun NavGraphBuilder.addComposable(
    route: NavRoute,
    content: @Composable () -> Unit
) {
    composable(
        route = route.routeName,
        arguments = route.navArguments
    ) {
        content()
    }
}

@Composable
fun SdkNavHost() {
    val navHostController = rememberNavController()

    // The controller is published on every composition so stage code outside composition, such as
    // ObserveSelfieStageJob, can navigate; rememberNavController keeps returning the same
    // instance.
    StageNavigator.navHostController = navHostController

    val analytics = Analytics.Builder(LocalContext.current, "YOUR_SEGMENT_WRITE_KEY").logLevel(Analytics.LogLevel.DEBUG).build()
    StageNavigator.analytics = analytics

    // The start route must be registered by NavHostGraph, or NavHost fails when building the
    // graph.
    NavHost(
        navController = navHostController,
        startDestination = Route.StartDestination.routeName,
        builder = NavHostGraph,
    )
}
