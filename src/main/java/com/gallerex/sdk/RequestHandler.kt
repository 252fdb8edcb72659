/*
 * Contract for sending an address request, to a default or a given URL.
 */
package com.gallerex.sdk

internal interface RequestHandler {
    suspend fun send(request: CreateAddressRequestModel): CreateAddressResponseModel
    suspend fun sendTo(url: String, request: CreateAddressRequestModel): CreateAddressResponseModel
}
