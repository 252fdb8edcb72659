/*
 * Runs address-creation requests on the IO dispatcher through the injected service and returns its
 * response models; only send also stores the returned id in the shared
 * BaseViewModel.lastRouteArgs.
 */
package com.gallerex.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddressRepositoryImpl(
    addressApi: AddressApiService
) : RequestHandler {

    private val addressService: DocumentProcessor =
        addressApi

    override suspend fun send(requestModel: CreateAddressRequestModel): CreateAddressResponseModel {
        return withContext(Dispatchers.IO) {

            // The id is written only after a reply arrives, so if submitRequest throws,
            // lastRouteArgs keeps its previous value.
            addressService.submitRequest(requestModel)
                .also { response ->

                    BaseViewModel.lastRouteArgs = response.id
                }
        }
    }

    override suspend fun sendTo(
        requestId: String,
        requestModel: CreateAddressRequestModel
    ): CreateAddressResponseModel {
        return withContext(Dispatchers.IO) {
            // Unlike send, this path leaves lastRouteArgs untouched.
            addressService.submitRequestWithId(requestId, requestModel)
      }
    }
}
