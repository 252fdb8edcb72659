package com.gallerex.sdk.common.data

import com.gallerex.sdk.presentation.theme.SdkColors

/**
 * Each setter returns SdkFlow, so calls can be chained. setStages takes one Stage before the
 * vararg, so a call must name at least one stage to compile. setCountries has no such parameter,
 * so it can be called with no countries. Resource ids are plain Ints, so passing a drawable to
 * setBrandText(Int), or a string to setBrandLogo, still compiles. setLanguage takes only
 * SdkLanguage values, so the SDK gets only the tags listed there.
 */
public interface SdkFlow {
    /**
    * Sets the brand string of the SDK.
    * @param brandString the brand string to display
    * @return the sdk builder interface
    */
    public fun setBrandText(brandString: String) : SdkFlow

    /**
    * Sets the brand string resource Id of the SDK.
    * @param resourceId the resource Id of the brand text
    * @return the sdk builder interface
    */
    public fun setBrandText(resourceId: Int) : SdkFlow

    /**
    * Sets the brand logo image resource Id of the SDK.
    * @param resourceId the resource Id of the drawable to set
    * @return the sdk builder interface
    */
    public fun setBrandLogo(resourceId: Int) : SdkFlow

    /**
    * Enables the custom callbacks of the SDK.
    * @param enable set true to enable the callbacks of the SDK flow
    * @return the sdk builder interface
    */
    public fun enableCustomCallbacks(enable: Boolean) : SdkFlow

    /**
    * Enables the Live Capture of the SDK.
    * @param enable set true to enable live capturing, false if else
    * @return the sdk builder interface
    */
    public fun liveCapture(enable: Boolean) : SdkFlow

    /**
     * Enables the ML assistant of the SDK.
     * @param enable set true to enable ML Assisting of the SDK
     * @return the sdk builder interface
     */
    public fun enableMlAssistant(enable: Boolean) : SdkFlow

    /**
     * Hides the vendor logo.
     * @param hide set true to hide the logo, false if else
     * @return the sdk builder interface
     */
    public fun hideGalleRexLogo(hide: Boolean) : SdkFlow

    /**
     * Shows the guidance screen of the SDK.
     * @param enable set true to show the guidance screen, false if else
     * @return the sdk builder interface
     */
    public fun showGuidance(enable: Boolean) : SdkFlow

    /**
     * Sets all the customization params of the UI.
     * @param customColors the custom colors to apply
     * @return the sdk builder interface
     */
    public fun setCustomColors(customColors: SdkColors) : SdkFlow

    /**
     * Sets the stages of the flow.
     * @param stage the first stage to take
     * @param stages the remaining stages
     * @return the sdk builder interface
     */
    public fun setStages(stage: Stage, vararg stages: Stage) : SdkFlow

    /**
     * Sets the countries to apply.
     * @param countries the countries to apply
     * @return the sdk builder interface
     */
    public fun setCountries(vararg countries: Country) : SdkFlow

    /**
     * Sets the language of the SDK
     * @param language the language to set, enum in common.data.SdkLanguage
     * @return the sdk builder interface
     */
    public fun setLanguage(language: SdkLanguage) : SdkFlow

    /**
     * Sets the retry limit of the SDK
     * @param count the amount of retries to have
     * @return the sdk builder interface
     */
    public fun retryLimit(count: Int) : SdkFlow

}
