/*
 * Navigation destination for the terms of service screen, taking no navigation arguments.
 */
package com.gallerex.sdk

import kotlin.collections.emptyList

internal object TermsOfServiceScreen : NavDestinationRoute(
    routeName = "terms_of_service_screen",
    navArguments = emptyList(),
)
