package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// { "document_check": { ... } }
@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModelContainer")
internal data class SupportedDocumentsApiModelContainer(
    internal val document_check: SupportedDocumentsApiModel,
)
