package com.gallerex.sdk

/**
 * A single shared instance, so every use refers to the same route name.
 */
internal object NoInternetConnectionDialog : NavDestinationRoute("no_internet_connection_dialog", emptyList())
