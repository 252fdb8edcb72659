package com.gallerex.sdk.presentation.theme

/**
 * Host colours as ARGB longs; null keeps the SDK default. Positional order is the one
 * GalleRexSdk.Builder.withLookAndFeel passes.
 */
data class SdkColors(
    val primaryButtonColor: Long? = null,
    val primaryButtonTextColor: Long? = null,
    val primaryButtonBorderColor: Long? = null,
    val secondaryButtonColor: Long? = null,
    val secondaryButtonTextColor: Long? = null,
    val secondaryButtonBorderColor: Long? = null,
    val documentSelectorColor: Long? = null,
    val documentSelectorBorderColor: Long? = null,
    val documentSelectorIconColor: Long? = null,
    val documentSelectorTitleTextColor: Long? = null,
    val documentSelectorDescriptionTextColor: Long? = null,
    val infoPopupColor: Long? = null,
    val infoPopupIconColor: Long? = null,
    val infoPopupTitleTextColor: Long? = null,
    val infoPopupDescriptionTextColor: Long? = null,
    val errorPopupColor: Long? = null,
    val errorPopupIconColor: Long? = null,
    val errorPopupTitleTextColor: Long? = null,
    val errorPopupDescriptionTextColor: Long? = null,
    val cameraButtonColor: Long? = null,
    val bodyTextColor: Long? = null,
    val headingTextColor: Long? = null,
    val subheadingTextColor: Long? = null,
    val backgroundColor: Long? = null,
    val backgroundContentColor: Long? = null,
    val backgroundContentContrastColor: Long? = null,
    val backgroundDividerColor: Long? = null,
    val editTextColor: Long? = null,
)
