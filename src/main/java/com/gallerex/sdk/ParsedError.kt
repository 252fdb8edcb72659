/*
 * Serializable error with a type and message; the no-argument constructor gives type "Unknown
 * Error".
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.presentation.common.ParsedError")
data class ParsedError(
    val type: String,
    val message: String,
) {
    constructor() : this(type = "Unknown Error", message = "")
}
