/*
 * Holder for two settings sources: one module-internal for the API, one public for the SDK.
 */
package com.gallerex.sdk

internal class SdkRepositories(
    internal val apiSettingsRepository: VerificationStateSource,
    val sdkSettingsRepository: ScannerState,
)
