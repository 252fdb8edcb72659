/*
 * Immutable bundle of SDK settings covering custom branding, feature switches and per-stage upload
 * attempt counts.
 */
package com.gallerex.sdk

/**
 * With no arguments, every resource, text and attempt count is null and every boolean is false, so
 * callers set only the values they need.
 */
internal data class SdkSettingModel(
    val customLogoImageResourceId: Int? = null,
    val customImageTextResourceId: Int? = null,
    val customImageTextString: String? = null,
    val isDefaultLogoHidden: Boolean = false,
    val isNfcEnabled: Boolean = false,
    val isCustomCallbacksEnabled: Boolean = false,
    val checkableUploadAttemptsForDocuments: Int? = null,
    val checkableUploadAttemptsForProofOfAddress: Int? = null,
    val checkableUploadAttemptsForSelfiePhoto: Int? = null,
    val checkableUploadAttemptsForSelfieVideo: Int? = null,
    val checkableUploadAttemptsForNFC: Int? = null,
)
