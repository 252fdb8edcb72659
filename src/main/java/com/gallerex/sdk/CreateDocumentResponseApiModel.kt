package com.gallerex.sdk

import kotlinx.serialization.Serializable

/**
 * Reply of POST /v1/documents; the id the document's images are uploaded to.
 */
@Serializable
internal data class CreateDocumentResponseApiModel(val id: String)
