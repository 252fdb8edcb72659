/*
 * Sends the document requests over HTTP: creating a document record, posting properties for an
 * existing document, and uploading one side of a document. Each call switches to the IO dispatcher
 * and posts to a path under the same documents base address. Each call applies
 * addAuthorizationHeaders with the shared authorizationService before setting the body. Creating a
 * record first rebuilds the caller's request into AuthorizedCreateDocumentRequestApiModel, adding
 * the client id from authorizationService. The other two calls address an existing document by its
 * id.
 */
package com.gallerex.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class DocumentApiService(
    private val httpClient: HttpClient,
    authorizationService: AuthorizationService,
) : DocumentUploadService {

    private val authorizationService = authorizationService

    override suspend fun updateSelfieVideoRecord(request: CreateDocumentRequestApiModel): CreateDocumentResponseApiModel =
        withContext(Dispatchers.IO) {
            // The client id is read again on every call rather than stored, so the value current
            // at request time is the one sent.
            val clientId = authorizationService.clientId() ?: ""
            val authorizedRequest = createAuthorizedRequest(request, clientId)
            val response = httpClient.post("https://api.vendor.example/v1/documents") {
                addAuthorizationHeaders(authorizationService)
                setBody(authorizedRequest)
            }
            // The reply is decoded as CreateDocumentResponseApiModel, and a body that can't be
            // decoded makes this call throw.
            response.body<CreateDocumentResponseApiModel>()
        }

    override suspend fun uploadFile(documentId: String, properties: NFCRequestAPIModel) {
        withContext(Dispatchers.IO) {
            // For documentId "abc", the target path ends in /documents/abc/properties.
            httpClient.post("https://api.vendor.example/v1/documents" + "/${documentId}" + "/properties") {
                addAuthorizationHeaders(authorizationService)
                setBody(properties)
            }
        }
    }

    override suspend fun uploadDocument(query: UploadDocumentRequestQueryApiModel, body: UploadDocumentRequestBodyApiModel): UploadDocumentResponse =
        withContext(Dispatchers.IO) {
            val response =
                httpClient.post("https://api.vendor.example/v1/documents" + "/${query.documentId}" + "/upload/${query.documentSide}") {
                    addAuthorizationHeaders(authorizationService)
                    setBody(body)
                }
            response.body<UploadDocumentResponse>()
        }

    /**
     * The SerialName fixes this type's serial name, whatever the class is called or wherever it
     * sits.
     */
    @Serializable
    @SerialName("com.gallerex.sdk.data.remote.DocumentApiService.AuthorizedCreateDocumentRequestApiModel")
    data class AuthorizedCreateDocumentRequestApiModel(
        val clientId: String,
        val type: String,
        val classification: String,
        val issuingCountry: String?
    )

    private fun createAuthorizedRequest(
        request: CreateDocumentRequestApiModel,
        clientId: String
    ): AuthorizedCreateDocumentRequestApiModel {

        return AuthorizedCreateDocumentRequestApiModel(
            clientId = clientId,
            type = request.type,
            classification = request.classification,
            issuingCountry = request.issuingCountry,
        )
    }
}
