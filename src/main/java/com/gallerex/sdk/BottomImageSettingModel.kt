package com.gallerex.sdk

/**
 * Settings for a custom bottom logo image and its text.
 */
internal data class BottomImageSettingModel(
    val customLogoImageResourceId: Int?,
    val customImageTextResourceId: Int?,
    val customImageTextString: String?,
    val isDefaultLogoHidden: Boolean
)
