package com.gallerex.sdk

interface DocumentUploadService {

    suspend fun uploadDocument(
        requestQuery: UploadDocumentRequestQueryApiModel,
        requestBody: UploadDocumentBody
    ): UploadDocumentResponse

    suspend fun uploadFile(externalId: String, request: NFCRequestAPIModel)

    /**
     * Unlike the other members this does not suspend; it takes an explicit continuation and
     * returns Any.
     */
    fun updateSelfieVideoRecord(
        videoRequest: CreateDocumentRequestApiModel,
        continuation: DocumentContinuation,
    ): Any
}
