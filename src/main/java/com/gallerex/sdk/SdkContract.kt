/*
 * Declares the chainable configuration calls a host uses to set stages, branding, countries,
 * capture and guidance options, retry limit, appearance, callbacks, ML assistance and language,
 * each returning an SdkContract.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.SdkLanguage
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.SdkColors

/**
 * The host-facing configuration calls of GalleRexSdk.Builder; each returns the same builder.
 */
interface SdkContract {
    /**
     * At least one stage must be passed: the first is a fixed parameter and any more come through
     * the vararg.
     */
    fun withStages(stage: Stage, vararg stages: Stage): SdkContract
    fun withBrandLogo(resourceId: Int): SdkContract
    fun withBrandText(resourceId: Int): SdkContract
    fun withBrandText(brandString: String): SdkContract
    fun withHiddenGalleRexLogo(hide: Boolean): SdkContract
    /**
     * Unlike withStages, this vararg accepts a call with no countries.
     */
    fun withCountries(vararg countries: Country): SdkContract
    fun withLiveCapture(enable: Boolean): SdkContract
    fun withGuidance(enable: Boolean): SdkContract
    fun withRetryLimit(count: Int): SdkContract
    fun withLookAndFeel(lookAndFeel: LookAndFeel): SdkContract
    fun withCustomCallbacks(enable: Boolean): SdkContract
    fun withMlAssistant(enable: Boolean): SdkContract
    fun withCustomColors(customColors: SdkColors): SdkContract
    fun withCustomLanguage(sdkLanguage: SdkLanguage): SdkContract
}
