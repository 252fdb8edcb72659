/*
 * Reports NFC as enabled exactly when the injected source reports completion.
 */
package com.gallerex.sdk

internal class IsNfcEnabledUseCase(private val apiSettingsRepository: VerificationStateSource) {
    fun isEnabled(): Boolean =
        apiSettingsRepository.isComplete()
}
