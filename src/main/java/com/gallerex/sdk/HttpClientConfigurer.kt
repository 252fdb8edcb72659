package com.gallerex.sdk

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

internal object HttpClientConfigurer {
    fun HttpClientConfig<*>.configure() {
        // Non-2xx responses throw instead of returning, so callers must catch failures.
        expectSuccess = true
        install(Logging, LoggingConfigurer)
        install(ContentNegotiation, ContentNegotiationConfig)
        install(HttpTimeout, HttpTimeoutInstaller)
        install(apiBase)
    }

    // Requests go to the API base the session token names in its urls.api claim (ApiSettingsModel.apiUrl),
    // keeping their paths; links that already point there stay as they are.
    private val apiBase = createClientPlugin("ApiBase") {
        onRequest { request, _ ->
            val base = ServiceLocator.lazyApiSettingsStore.value.stateFlow.value.apiUrl ?: return@onRequest
            if (request.url.host != Url(base).host || request.url.port != Url(base).port)
                request.url.takeFrom(base.trimEnd('/') + request.url.encodedPath)
        }
    }
}
