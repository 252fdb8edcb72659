/*
 * A navigation route object for the verification_complete destination, built with an empty list.
 */
package com.gallerex.sdk

internal object VerificationCompleteEvent : NavDestinationRoute("verification_complete", emptyList())
