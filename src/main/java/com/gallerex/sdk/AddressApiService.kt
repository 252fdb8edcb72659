package com.gallerex.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

/**
 * Handles the submission of address information to the GalleRex server.
 *
 * @property httpClient The Ktor HTTP client for performing network requests.
 * @property authorizationService Service used to authorize requests and to supply the client id.
 */
internal class AddressApiService(
    private val httpClient: HttpClient,
    private val authorizationService: AuthorizationService
) : DocumentProcessor {

    /**
     * Submits an address creation request to GalleRex.
     *
     * @param request The address data to be submitted.
     * @return The details of the created address returned by GalleRex.
     */
    override suspend fun submitRequest(request: CreateAddressRequestModel): CreateAddressResponseModel {
        // Only the request itself runs on the IO dispatcher; the body is read afterwards.
        val response = withContext(Dispatchers.IO) {
            httpClient.post("https://api.gallerex.com/v1/addresses") {
                addAuthorizationHeaders(authorizationService)
                // The client id is fetched again on every call, so each body carries whatever
                // getClientId returns at that moment.
                setBody(AuthorizedCreateAddressRequestModel.fromRequest(request, authorizationService.clientId()))
            }
        }
        // Decoding into CreateAddressResponseModel runs on the calling coroutine's dispatcher, not
        // on IO.
        return response.body<CreateAddressResponseModel>()
    }

    /**
     * Submits the address data to GalleRex for the address with the given id.
     *
     * @param id The address id appended to the request URL.
     * @param request The address data to be submitted.
     * @return The address details returned by GalleRex.
     */
    override suspend fun submitRequestWithId(identityDocumentId: String, request: CreateAddressRequestModel): CreateAddressResponseModel {
        // Unlike createAddress, both the request and the decoding of the response body run on the
        // IO dispatcher here.
        return withContext(Dispatchers.IO) {
            // The id is inserted into the path as given, so an empty id posts to the same URL
            // createAddress uses, with a trailing slash.
            val response = httpClient.post("https://api.gallerex.com/v1/addresses/$identityDocumentId") {
                addAuthorizationHeaders(authorizationService)
                setBody(AuthorizedCreateAddressRequestModel.fromRequest(request, authorizationService.clientId()))
            }
            response.body<CreateAddressResponseModel>()
        }
    }

    /**
     * Data transfer object for creating an address. Includes the required fields for an
     * address along with a client id.
     */
    @Serializable
    private data class AuthorizedCreateAddressRequestModel(
        val clientId: String,
        val type: String? = null,
        val propertyNumber: String? = null,
        val buildingName: String? = null,
        val line: String,
        val city: String,
        val state: String? = null,
        val postalCode: String? = null,
        val country: String,
        val fromDate: String? = null,
        val toDate: String? = null
    ) {

        /**
         * clientId, line, city and country have no defaults, so a model cannot be built without
         * them. Every other field defaults to null when it is left out.
         */
        companion object {
            /**
             * Creates an instance of [AuthorizedCreateAddressRequestModel] from a [CreateAddressRequestModel]
             * by inserting the provided [clientId].
             */
            fun fromRequest(
                request: CreateAddressRequestModel,
                clientId: String
            ): AuthorizedCreateAddressRequestModel =
                AuthorizedCreateAddressRequestModel(
                    clientId = clientId,
                    type = request.type,
                    propertyNumber = request.propertyNumber,
                    buildingName = request.buildingName,
                    line = request.line,
                    city = request.city,
                    state = request.state,
                    postalCode = request.postalCode,
                    country = request.country,
                    fromDate = null,
                    toDate = null
                )
        }
    }
}
