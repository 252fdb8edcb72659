package com.gallerex.sdk

/**
 * Route in the navigation graph.
 */
internal sealed class NavigationRoute : StateSource.State() {

    /**
     * Standard route.
     */
    object DefaultRoute : NavigationRoute()

    /**
     * Alternative route.
     */
    object AlternateRoute : NavigationRoute()
}
