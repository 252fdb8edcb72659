package com.gallerex.sdk.common.data

/** Source of the configured stage list. */
interface StageProvider {
    fun getStages(): MutableList<Stage>
}

/** A stage that takes the flow's country list when it has none of its own. */
interface ContainsCountriesList {
    fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>)
}

interface ContainsIsGuidanceEnabledSetting {
    fun setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabledByDefault: Boolean)
}

interface ContainsLiveCaptureSetting {
    fun setUseLiveCaptureOnlyIfNotSpecified(isLiveCaptureOnlyByDefault: Boolean)
}

interface ContainsIsMLAssistantEnabledSetting {
    fun setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabledByDefault: Boolean)
}

interface ContainsRetryLimitSetting {
    fun setUseRetryLimitGlobalSettingIfNotSpecified(retryLimitDefault: Int)
}
