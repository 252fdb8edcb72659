package com.gallerex.sdk

/**
 * Carries both settings sources together as one constructor argument.
 */
class SdkRepositories(
    val apiSettingsRepository: VerificationStateSource,
    val sdkSettingsRepository: ScannerState,
)
