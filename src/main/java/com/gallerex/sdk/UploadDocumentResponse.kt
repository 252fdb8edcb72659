package com.gallerex.sdk

import kotlinx.serialization.Serializable

/**
 * Reply of POST /v1/documents/{id}/upload/{side}; its id becomes the stage result.
 */
@Serializable
internal data class UploadDocumentResponse(val id: String)
