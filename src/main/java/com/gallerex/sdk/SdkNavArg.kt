/*
 * Holds a string nav argument's name, its route suffix, for example /nav_data={nav_data}, and its
 * named argument.
 */
package com.gallerex.sdk

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

internal data class SdkNavArg(
  val name: String = "nav_data",
  val path: String = "/$name={$name}",
  val namedNavArg: NamedNavArgument = navArgument(name, StringNavArgumentConfigurator),
)
