/*
 * Serializable holder for a raw NFC payload string, under a fixed serial name.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.request.NFCProperties")
internal data class NFCProperties(val rawPayload: String)
