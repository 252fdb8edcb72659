package com.gallerex.sdk

import kotlinx.serialization.Serializable

/**
 * Reply of POST /v1/addresses; only the id of the stored address is used.
 */
@Serializable
internal data class CreateAddressResponseModel(val id: String)
