package com.gallerex.sdk

/**
 * Immutable UI state for the verification complete screen
 */

data class VerificationCompleteViewData(
    val customTitle: String?,
    val customMessage: String?
)
