/*
 * Suspending submission of address creation requests, optionally tied to an identity document id.
 */
package com.gallerex.sdk

internal interface DocumentProcessor {
    suspend fun submitRequest(
        request: CreateAddressRequestModel
    ): CreateAddressResponseModel

    suspend fun submitRequestWithId(
        identityDocumentId: String,
        request: CreateAddressRequestModel
    ): CreateAddressResponseModel
}
