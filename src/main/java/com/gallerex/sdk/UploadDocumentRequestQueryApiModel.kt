package com.gallerex.sdk

/**
 * API model for uploading a document.
 */
data class UploadDocumentRequestQueryApiModel(
    val documentId: String,
    val documentSide: String
)
