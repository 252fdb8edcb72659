package com.gallerex.sdk

/**
 * Data class for the user consent view.
 *
 * @property defaultString The default string of the view.
 * @property customTitle The custom title of the view.
 * @property customMessage The custom message of the view.
 */
internal data class UserConsentViewData(
    val defaultString: String? = null,
    val customTitle: String? = null,
    val customMessage: String? = null,
)
