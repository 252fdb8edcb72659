/*
 * Holds the current SDK settings in a state flow. setListener replaces the whole value, getResult
 * wraps the flow, and the getters read upload-attempt limits from the latest value.
 */
package com.gallerex.sdk

import kotlinx.coroutines.flow.MutableStateFlow

internal class SdkSettingsRepository : ScannerState {
    val settingsFlow = MutableStateFlow(SdkSettingModel())

    override fun setListener(settings: SdkSettingModel) {
        settingsFlow.value = settings
    }

    override fun getResult(): StateMappingFlow {
        return StateMappingFlow(settingsFlow)
    }

    override fun getScore(): Int? {
        return settingsFlow.value.checkableUploadAttemptsForNFC
    }

    override fun getWidth(): Int {
        // Documents, selfie photo and proof of address each fall back to 3 attempts when unset,
        // while the NFC count from getScore stays null.
        return settingsFlow.value.checkableUploadAttemptsForDocuments ?: 3
    }

    override fun getHeight(): Int {
        return settingsFlow.value.checkableUploadAttemptsForSelfiePhoto ?: 3
    }

    override fun getFrameCount(): Int {
        return settingsFlow.value.checkableUploadAttemptsForProofOfAddress ?: 3
    }
}
