/*
 * Adds the bearer token from the AuthorizationService, a JSON content type and a user agent to a
 * request's headers, using a fixed user agent when no API key is set.
 */
package com.gallerex.sdk

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthHeadersConfigurator(private val tokenProvider: AuthorizationService) : (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            append(HttpHeaders.Authorization, tokenProvider.authorizationToken())
            append(HttpHeaders.ContentType, "application/json")
            append(HttpHeaders.UserAgent, com.gallerex.sdk.SdkGlobalState.apiKey ?: "com.gallerex.sdk.testing")
        }
    }
}
