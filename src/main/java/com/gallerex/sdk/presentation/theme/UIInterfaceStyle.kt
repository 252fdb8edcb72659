package com.gallerex.sdk.presentation.theme

/** Light/dark choice of the SDK screens; INHERITED follows the system setting. */
enum class UIInterfaceStyle { INHERITED, LIGHT, DARK }
