/*
 * Welcome screen navigation destination, built from its route string and an empty list.
 */
package com.gallerex.sdk

internal object WelcomeScreen : NavDestinationRoute("welcome_screen", emptyList())
