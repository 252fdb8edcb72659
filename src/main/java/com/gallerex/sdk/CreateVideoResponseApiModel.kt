/*
 * Holds a serializable record of an id, client id, upload link, language and challenge list, read
 * and written under a fixed serial name.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.response.CreateVideoResponseApiModel")
internal data class CreateVideoResponseApiModel(
    val  id: String,
    val clientId: String,
    val uploadLink: String,
    val language: String,
    internal val challenges: List<ChallengeApiModel>
)
