package com.gallerex.sdk

/**
 * Selfie photo upload body; liveness checking is requested per upload.
 */
data class UploadSelfiePhotoRequestBodyApiModel(
    val data: String,
    val performLivenessCheck: Boolean,
    val requestMetadata: RequestMetadata,
)
