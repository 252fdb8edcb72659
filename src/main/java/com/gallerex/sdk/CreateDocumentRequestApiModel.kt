/*
 * Serializable document-creation request whose issuingCountry may be null; SerialName fixes the
 * serialized type name regardless of package.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.request.CreateDocumentRequestApiModel")
internal data class CreateDocumentRequestApiModel(
    val type: String,
    val classification: String,
    val issuingCountry: String?,
)
