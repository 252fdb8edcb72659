/*
 * Declares suspend calls for uploading a document, uploading an NFC file by external id, and
 * updating a selfie video record.
 */
package com.gallerex.sdk

internal interface DocumentUploadService {
    suspend fun uploadDocument(
        requestQuery: UploadDocumentRequestQueryApiModel,
        requestBody: UploadDocumentRequestBodyApiModel
    ): UploadDocumentResponse

    suspend fun uploadFile(externalId: String, request: NFCRequestAPIModel)

    suspend fun updateSelfieVideoRecord(request: CreateDocumentRequestApiModel): CreateDocumentResponseApiModel
}
