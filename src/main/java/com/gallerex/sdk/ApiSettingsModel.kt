/*
 * Holds server URLs, branding and callback switches, NFC enablement and attempt counts; all
 * default to null, false or 0.0.
 */
package com.gallerex.sdk

internal data class ApiSettingsModel(
    val apiUrl: String? = null,
    val syncUrl: String? = null,
    val crossDeviceUrl: String? = null,
    val isGalleRexLogoHidden: Boolean = false,
    val isCustomLogoEnabled: Boolean = false,
    val isTextBrandEnabled: Boolean = false,
    val isCustomCallbacksEnabled: Boolean = false,
    val documentInflightTestAttempts: Double = 0.0,
    val nfcReadAttempts: Double = 0.0,
    val isNFCEnabled: Boolean = false,
)
