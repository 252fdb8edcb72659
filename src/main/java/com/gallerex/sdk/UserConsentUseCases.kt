/*
 * Bundles a single UserConsentLoader into an equality-comparable data class.
 */
package com.gallerex.sdk

internal data class UserConsentUseCases(
    val getUserConsent: UserConsentLoader
)
