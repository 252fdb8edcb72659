/*
 * Declares the argument-free navigation route for the unsupported-country dialog.
 */
package com.gallerex.sdk

internal object UnsupportedCountryDialog : NavDestinationRoute("unsupported_country_dialog", emptyList())
