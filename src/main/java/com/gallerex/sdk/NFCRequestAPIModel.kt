/*
 * Holds a serializable NFC request made of a type string, a status string and properties.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the serialized type name, so it does not follow this class's package.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.request.NFCRequestAPIModel")
internal data class NFCRequestAPIModel(
    val type: String,
    val status: String,
    internal val properties: NFCProperties
)
