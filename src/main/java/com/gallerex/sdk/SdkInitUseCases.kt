package com.gallerex.sdk

/**
 * Bundles the credential and API settings holders into one dependency.
 */
data class SdkInitUseCases(
    val updateCredentials: AuthorizationServiceHolder,
    val updateApiSettings: ApiSettingsHolder
)
