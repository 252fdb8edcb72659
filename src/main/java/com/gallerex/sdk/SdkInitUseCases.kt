/*
 * Bundles the authorization service holder and the API settings holder into one value.
 */
package com.gallerex.sdk

internal data class SdkInitUseCases(
    internal val updateCredentials: AuthorizationServiceHolder,
    val updateApiSettings: ApiSettingsHolder
)
