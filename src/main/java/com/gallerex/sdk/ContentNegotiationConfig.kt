/*
 * Installs kotlinx JSON serialization into a Ktor client's content negotiation, building the Json
 * instance with JsonConfigurer as its builder action.
 */
package com.gallerex.sdk

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal object ContentNegotiationConfig : (io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig) -> Unit {
    override fun invoke(config: io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig) = config.json(Json(builderAction = JsonConfigurer))
}
