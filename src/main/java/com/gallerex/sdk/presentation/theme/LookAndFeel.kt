/*
 * Holds one mutable bundle of presentation-theme settings: an interface style, a corner radius and
 * nullable color values for buttons, the document type selector, info and error panels, text,
 * backgrounds and the camera button. The class has no logic of its own, so any fallback, priority
 * or conversion of these values lives in whatever code reads it. Every field has a default, so an
 * instance can be built empty and filled in by name or by assigning the vars afterwards.
 */
package com.gallerex.sdk.presentation.theme

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor field, deprecated
 * ones included, and because all fields are var, changing one after the instance is stored in a
 * hashed collection changes its hash. Each color defaults to null, while uiInterfaceStyle defaults
 * to INHERITED and borderRadius to 0. The deprecations are at WARNING level, so callers still
 * compile. Each deprecated field is a separate slot that is never copied into its named
 * replacement. For example, setting primaryButtonColor leaves primaryButtonBgColor null, and
 * infoPopupColor, infoPanelColor and infoPanelBgColor are three independent values.
 */
data class LookAndFeel(
    @Deprecated(
        "Deprecated, use uiInterfaceStyle instead",
        level = DeprecationLevel.WARNING
    )
    var isDarkMode: Boolean = false,
    //will substitute isDarkMode var
    var uiInterfaceStyle: UIInterfaceStyle = UIInterfaceStyle.INHERITED,
    var borderRadius: Int = 0,
    @Deprecated(
        "Deprecated, please use primaryButtonBgColor",
        level = DeprecationLevel.WARNING
    )
    var primaryButtonColor: Long? = null,
    var primaryButtonBgColor: Long? = null,
    var primaryButtonTextColor: Long? = null,
    var primaryButtonBorderColor: Long? = null,
    @Deprecated(
        "Deprecated, please use secondaryButtonBgColor",
        level = DeprecationLevel.WARNING
    )
    var secondaryButtonColor: Long? = null,
    var secondaryButtonBgColor: Long? = null,
    var secondaryButtonTextColor: Long? = null,
    var secondaryButtonBorderColor: Long? = null,
    @Deprecated(
        "Deprecated, please use documentTypeSelectorBgColor",
        level = DeprecationLevel.WARNING
    )
    var documentSelectorColor: Long? = null,
    @Deprecated(
        "Deprecated, please use documentTypeSelectorBorderColor",
        level = DeprecationLevel.WARNING
    )
    var documentSelectorBorderColor: Long? = null,
    @Deprecated(
        "Deprecated, please use documentTypeSelectorIconColor",
        level = DeprecationLevel.WARNING
    )
    var documentSelectorIconColor: Long? = null,
    @Deprecated(
        "Deprecated, please use documentTypeSelectorTitleTextColor",
        level = DeprecationLevel.WARNING
    )
    var documentSelectorTitleTextColor: Long? = null,
    @Deprecated(
        "Deprecated, please use documentTypeSelectorDescriptionTextColor",
        level = DeprecationLevel.WARNING
    )
    var documentSelectorDescriptionTextColor: Long? = null,
    var documentTypeSelectorBgColor: Long? = null,
    var documentTypeSelectorBorderColor: Long? = null,
    var documentTypeSelectorIconColor: Long? = null,
    var documentTypeSelectorTitleTextColor: Long? = null,
    var documentTypeSelectorDescriptionTextColor: Long? = null,
    @Deprecated(
        "Please use infoPanelBgColor",
        level = DeprecationLevel.WARNING
    )
    var infoPopupColor: Long? = null,
    @Deprecated(
        "Please use infoPanelIconColor",
        level = DeprecationLevel.WARNING
    )
    var infoPopupIconColor: Long? = null,
    @Deprecated(
        "Please use infoPanelTitleTextColor",
        level = DeprecationLevel.WARNING
    )
    var infoPopupTitleTextColor: Long? = null,
    @Deprecated(
        "Please use infoPanelDescriptionTextColor",
        level = DeprecationLevel.WARNING
    )
    var infoPopupDescriptionTextColor: Long? = null,
    @Deprecated(
        "Please use infoPanelBgColor",
        level = DeprecationLevel.WARNING
    )
    var infoPanelColor: Long? = null,
    var infoPanelBgColor: Long? = null,
    var infoPanelIconColor: Long? = null,
    var infoPanelTitleTextColor: Long? = null,
    var infoPanelDescriptionTextColor: Long? = null,
    @Deprecated(
        "Please use errorPanelBgColor",
        level = DeprecationLevel.WARNING
    )
    var errorPopupColor: Long? = null,
    @Deprecated(
        "Please use errorPanelIconColor",
        level = DeprecationLevel.WARNING
    )
    var errorPopupIconColor: Long? = null,
    @Deprecated(
        "Please use errorPanelTitleTextColor",
        level = DeprecationLevel.WARNING
    )
    var errorPopupTitleTextColor: Long? = null,
    @Deprecated(
        "Please use errorPanelDescriptionTextColor",
        level = DeprecationLevel.WARNING
    )
    var errorPopupDescriptionTextColor: Long? = null,
    @Deprecated(
        "Please use errorPanelBgColor",
        level = DeprecationLevel.WARNING
    )
    var errorPanelColor: Long? = null,
    var errorPanelBgColor: Long? = null,
    var errorPanelIconColor: Long? = null,
    var errorPanelTitleTextColor: Long? = null,
    var errorPanelDescriptionTextColor: Long? = null,
    var cameraButtonColor: Long? = null,
    var bodyTextColor: Long? = null,
    var headingTextColor: Long? = null,
    var subheadingTextColor: Long? = null,
    var backgroundColor: Long? = null,
    var backgroundContentColor: Long? = null,
    var backgroundContentContrastColor: Long? = null,
    var backgroundDividerColor: Long? = null,
    var editTextColor: Long? = null
)
