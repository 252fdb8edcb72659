package com.gallerex.sdk

/**
 * Use cases shared by every stage: the bottom-logo source, SDK and dashboard settings, the NFC
 * switch and the result store.
 */
internal data class GlobalUseCases(
    val getCustomImageSource: SettingsCombiner,
    val sdkRepositories: SdkRepositories,
    val isNfcEnabled: IsNfcEnabledUseCase,
    val resultStore: SdkResultStore,
)
