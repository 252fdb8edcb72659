/*
 * Serializable challenge payload with a type, string values and an optional language, under a
 * fixed serial name.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.response.ChallengeApiModel")
internal data class ChallengeApiModel(
    val type: String, val value: List<String>, val language: String?
)
