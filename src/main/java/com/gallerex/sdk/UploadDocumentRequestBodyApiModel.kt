/*
 * Serializable request body for uploading one document, pairing its content string with a check
 * flag and request metadata.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.request.UploadDocumentRequestBodyApiModel")
internal data class UploadDocumentRequestBodyApiModel(
  val fileName: String,
  val data: String,
  val performInFlightCheck: Boolean,
  val metadata: RequestMetadata
)
