package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// { "document_check": { ... } }
@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModelContainer")
data class SupportedDocumentsApiModelContainer(
    val document_check: SupportedDocumentsApiModel,
)
