/*
 * Abstract holder pairing a route name with its list of named navigation arguments.
 */
package com.gallerex.sdk

import androidx.navigation.NamedNavArgument

internal abstract class NavDestinationRoute(
    val routeName: String,
    val navArguments: List<NamedNavArgument>
) {

}
