package com.gallerex.sdk

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Passed as the ContentNegotiation setup block; the JSON settings come from JsonConfigurer.
 */
internal object ContentNegotiationConfig : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) = config.json(Json(builderAction = JsonConfigurer))
}
