/*
 * Defines the three address-capture navigation destinations, each route name ending in the default
 * argument path and taking the default named argument. navigateWithData serializes
 * AddressCaptureNavigationData to JSON, puts it into the route string and navigates there.
 */
package com.gallerex.sdk

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

internal sealed class Route(
    routeName: String,
    navArguments: List<NamedNavArgument> = listOf(SdkNavArgDefaults.defaultArg.namedNavArg),
) : NavDestinationRoute(
    routeName,
    navArguments
) {
    object AddressCaptureRoute : Route("address_capture${SdkNavArgDefaults.defaultArg.path}")
    object ManualAddressCaptureRoute : Route("address_capture_manual${SdkNavArgDefaults.defaultArg.path}")
    object CountrySelectorRoute : Route("address_capture_country_selector${SdkNavArgDefaults.defaultArg.path}")

    fun navigateWithData(
        navHostController: NavHostController,
        addressCaptureNavigationData: AddressCaptureNavigationData
    ) {
        /**
         * This replaces the "{nav_data}" placeholder with the JSON text; a route name without that
         * placeholder is left unchanged, and no data is passed.
         */
        navHostController.navigate(
            route = routeName.replace(
                "{nav_data}",
                Json.encodeToString(AddressCaptureNavigationData.serializer(), addressCaptureNavigationData),
            )
        )
    }
}
