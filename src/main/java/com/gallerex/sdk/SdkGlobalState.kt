package com.gallerex.sdk

import com.gallerex.sdk.common.data.SdkLanguage
import com.gallerex.sdk.presentation.theme.SdkColors
import com.gallerex.sdk.presentation.theme.UIInterfaceStyle

/**
 * The global SDK state object. Colors and language are null while unset.
 */

object SdkGlobalState{
    var colors: SdkColors? = null
    var language: SdkLanguage? = null
    var apiKey: String? = null
    var launchCount = 0
    /**
     * Never null; INHERITED is the default.
     */
    var interfaceStyle: UIInterfaceStyle = UIInterfaceStyle.INHERITED
    var borderRadius: Int = 0


    /**
     * Only colors are reset; apiKey, launchCount and interfaceStyle keep their values.
     */
    internal fun clearColors() {
        colors = null
    }

    internal fun clearLanguage() {
        language = null
    }
}
