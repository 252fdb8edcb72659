/*
 * Request body for a selfie photo upload, carrying a liveness-check flag and metadata.
 */
package com.gallerex.sdk

internal data class UploadSelfiePhotoRequestBodyApiModel(
    val data: String,
    val performLivenessCheck: Boolean,
    internal val requestMetadata: RequestMetadata,
)
