/*
 * Response body of a selfie photo upload, decoded with kotlinx.serialization; the SerialName fixes
 * its serial name regardless of this class's package.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.response.UploadSelfiePhotoResponseApiModel")
data class UploadSelfiePhotoResponseApiModel(
    val id: String,
    val clientId : String,
    val downloadLink: String,
    val contentType : String,
    val performLivenessCheck: Boolean,
    val size: Long,
    val createdAt: String,
    val updatedAt: String
)
