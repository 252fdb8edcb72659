package com.gallerex.sdk.common.data

import com.gallerex.sdk.SdkGlobalState
import com.gallerex.sdk.presentation.theme.SdkColors
import java.util.EnumSet

/**
 * Flow configuration holding the common properties and behaviors of an SDK flow:
 * stage management, theming and capture settings.
 */
class BaseSdkFlow : SdkFlow, StageProvider {
    var isCustomCallbacksEnabled = false; private set
    var isGalleRexLogoHidden = false; private set
    var customLogoResourceId: Int? = null; private set
    var brandTextResourceId: Int? = null; private set
    var brandTextString: String? = null; private set

    private val stageList: MutableList<Stage> = mutableListOf(
        Stage.DefaultStage.Welcome(),
        Stage.DefaultStage.UserConsent(),
        Stage.CustomStage.AddressCapture(),
        Stage.CustomStage.Document(),
        Stage.CustomStage.NFC(),
        Stage.CustomStage.ProofOfAddress(),
        Stage.CustomStage.SelfiePhoto(),
        Stage.DefaultStage.Complete()
    )

    /**
     * Countries available for document validation and processing.
     * Default includes all supported countries.
     */
    val availableCountries: Set<Country> = EnumSet.allOf(Country::class.java)

    /**
     * Flag indicating whether guidance overlays are enabled.
     * Default is true.
     */
    var isGuidanceEnabled = true; private set

    /**
     * Flag indicating whether only live capture is allowed (no gallery selection).
     * Default is true.
     */
    var useLiveCaptureOnly = true; private set

    /**
     * Flag indicating whether ML assistant features are enabled.
     * Default is true.
     */
    var isMLAssistantEnabled = true; private set

    /**
     * Maximum number of retry attempts for failed operations (document capture, validation, etc.).
     * Default is 3.
     */
    var retryLimit = 3; private set

    /**
     * Flag indicating whether NFC scanning is enabled for chip-based documents.
     * Default is true.
     */
    val isNfcEnabled = true

    /**
     * Each new flow resets the shared colors and language in SdkGlobalState, so an earlier flow's
     * theme does not carry over. setCustomColors and setLanguage write to that same shared state,
     * not to this instance.
     */
    init {
        SdkGlobalState.clearColors()
        SdkGlobalState.clearLanguage()
    }

    /**
     * Enables or disables custom callbacks for this flow.
     */
    override fun enableCustomCallbacks(enable: Boolean) = apply { isCustomCallbacksEnabled = enable }

    /**
     * Enables or disables ML assistant features for document capture guidance.
     */
    override fun enableMlAssistant(enable: Boolean) = apply { isMLAssistantEnabled = enable }

    /**
     * Sets whether the GalleRex logo should be hidden in the UI.
     */
    override fun hideGalleRexLogo(hide: Boolean) = apply { isGalleRexLogoHidden = hide }

    /**
     * Restricts document capture to live camera only (no gallery selection).
     */
    override fun liveCapture(enable: Boolean) = apply { useLiveCaptureOnly = enable }

    /**
     * Sets the maximum number of retry attempts for failed operations.
     * Negative values are treated as 0.
     */
    override fun retryLimit(count: Int) = apply {
        retryLimit = count.coerceAtLeast(0)
    }

    /**
     * Sets the custom logo resource ID to be displayed.
     */
    override fun setBrandLogo(resourceId: Int) = apply { customLogoResourceId = resourceId }

    /**
     * Sets the list of supported countries for document validation and processing.
     */
    override fun setCountries(vararg countries: Country) = apply {
        // The backing set is an EnumSet, so it can be modified in place
        val countrySet = availableCountries as MutableSet<Country>
        // With no arguments the set is left empty.
        countrySet.clear()
        countrySet.addAll(countries)
    }

    /**
     * Sets custom colors for theming the SDK user interface.
     */
    override fun setCustomColors(customColors: SdkColors) = apply { SdkGlobalState.colors = customColors }

    /**
     * Sets the language for SDK interface text and messages.
     */
    override fun setLanguage(language: SdkLanguage) = apply { SdkGlobalState.language = language }

    /**
     * Defines the stages for this SDK flow.
     *
     * Configures the flow's stage sequence using the specified stages, ensuring Welcome and Complete
     * stages are always present. Excludes NFC stages if the plugin dependency is missing, and adds a
     * Document stage before the NFC stage when none is present.
     *
     * @param stage The first stage in the flow.
     * @param stages Additional stages to include in the flow.
     * @return This BaseSdkFlow instance for method chaining.
     */
    override fun setStages(stage: Stage, vararg stages: Stage): BaseSdkFlow {
        // This replaces the whole default sequence, so default stages not passed here are dropped.
        stageList.clear()
        stageList.addAll(mutableListOf(stage, *stages))

        // Ensure Welcome and Complete stages are present
        if (!stageList.contains(Stage.DefaultStage.Welcome()))
            stageList.add(Stage.DefaultStage.Welcome())

        if (!stageList.contains(Stage.DefaultStage.Complete()))
            stageList.add(Stage.DefaultStage.Complete())

        // Remove NFC stage if plugin is missing
        if (stageList.contains(Stage.CustomStage.NFC())) {
            // Class.forName also runs the class initialiser. Catching Throwable treats linkage and
            // initialiser errors the same as ClassNotFoundException: as a missing plugin.
            val pluginDependencyIncluded = try {
                Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback")
                true
            } catch (_: Throwable) {
                false
            }

            if (!pluginDependencyIncluded)
                stageList.remove(Stage.CustomStage.NFC())

            // Document is added only when NFC survived the plugin check and the caller gave no
            // Document stage.
            val shouldIncludeDocumentStepForNFC = stageList.isNotEmpty()
                    && stageList.any { it is Stage.CustomStage.NFC }
                    && stageList.none { it is Stage.CustomStage.Document }
            if (shouldIncludeDocumentStepForNFC) {
                val nfcStageIndex = stageList.indexOf(Stage.CustomStage.NFC())
                stageList.add(nfcStageIndex, Stage.CustomStage.Document())
            }
        }

        // Stage is Comparable, and this ordering, not the call order, fixes the final sequence,
        // including any inserted Document stage.
        stageList.sort()

        return this
    }

    /**
     * Enables or disables guidance overlays during capture.
     */
    override fun showGuidance(enable: Boolean) = apply { isGuidanceEnabled = enable }

    /**
     * Sets the string resource to be displayed as the brand name.
     */
    override fun setBrandText(resourceId: Int) = apply { brandTextResourceId = resourceId }

    /**
     * Sets the text string to be displayed as the brand name.
     */
    override fun setBrandText(brandString: String) = apply { brandTextString = brandString }

    /**
     * Returns the complete list of configured stages for this SDK flow.
     * Stages are configured with the flow's global settings where they don't specify their own.
     */
    override fun getStages(): MutableList<Stage> {
        // This runs on every call and only fills values a stage left unset, so flow settings
        // changed after setStages still reach stages without their own value.
        stageList.forEach { stage ->
            if (stage is ContainsCountriesList)
                stage.setDefaultCountryListIfCustomNotSpecified(availableCountries)

            if (stage is ContainsIsGuidanceEnabledSetting)
                stage.setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabled)

            if (stage is ContainsLiveCaptureSetting)
                stage.setUseLiveCaptureOnlyIfNotSpecified(useLiveCaptureOnly)

            if (stage is ContainsIsMLAssistantEnabledSetting)
                stage.setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabled)

            if (stage is ContainsRetryLimitSetting)
                stage.setUseRetryLimitGlobalSettingIfNotSpecified(retryLimit)
        }

        // The backing list itself is returned, so changes by the caller alter this flow's stages.
        return stageList
    }

    /**
     * Sealed class hierarchy for SDK configuration exceptions.
     */
    sealed class GalleRexSDKException : RuntimeException() {
        /**
         * Exception for duplicate stages in the flow configuration.
         */
        object DuplicateStages : GalleRexSDKException() {
            /**
             * The object is built once, so its stack trace records where it was first initialised,
             * not each throw site.
             */
            private val duplicateStagesMessage = "Duplicate Stages"

            override val message: String
                get() = duplicateStagesMessage
        }

        /**
         * Exception for conflicting stages in the flow configuration.
         */
        object ConflictingStages : GalleRexSDKException() {
            private val conflictingStagesMessage = "Conflicting Stages"

            override val message: String
                get() = conflictingStagesMessage
        }
    }
}
