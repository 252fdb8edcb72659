package com.gallerex.sdk

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging

internal object HttpClientConfigurer {
    fun HttpClientConfig<*>.configure() {
        // Non-2xx responses throw instead of returning, so callers must catch failures.
        expectSuccess = true
        install(Logging, LoggingConfigurer)
        install(ContentNegotiation, ContentNegotiationConfig)
        install(HttpTimeout, HttpTimeoutInstaller)
    }
}
