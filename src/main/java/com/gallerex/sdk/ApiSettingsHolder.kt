package com.gallerex.sdk

/**
 * Holder that contains apiSettingsRepository instance
 */

internal class ApiSettingsHolder(val apiSettingsRepository: VerificationStateSource)
