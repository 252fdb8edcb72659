package com.gallerex.sdk

/**
 * Holder that contains apiSettingsRepository instance
 */

class ApiSettingsHolder(val apiSettingsRepository: AppHolderVerificationStateRepository)
