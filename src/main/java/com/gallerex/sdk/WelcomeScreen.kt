package com.gallerex.sdk

/**
 * The "welcome_screen" route takes no navigation arguments.
 */
object WelcomeScreen : NavDestinationRoute("welcome_screen", emptyList())
