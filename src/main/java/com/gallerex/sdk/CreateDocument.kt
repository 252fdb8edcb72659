/*
 * Sends one POST to the documents endpoint and decodes the reply; the body copies the three
 * request fields and adds the client id taken from the authorization service.
 */
package com.gallerex.sdk

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

suspend fun createDocument(
    api: DocumentApiClient,
    params: CreateDocumentRequestApiModel
): CreateDocumentResponseApiModel =
    api.httpClient.post("https://api.gallerex.com/v1/documents/") {
        addAuthorizationHeaders(api.authorizationService)
        setBody(
            DocumentApiClient.AuthorizedCreateDocumentRequest(
                clientId = api.authorizationService.clientId,
                type = params.type,
                classification = params.classification,
                issuingCountry = params.issuingCountry,
            )
        )
    }.body()
