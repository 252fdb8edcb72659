/*
 * Adds authorization headers to a Ktor request by passing an AuthHeadersConfigurator built from
 * the given service to headers.
 */
package com.gallerex.sdk

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers

fun HttpRequestBuilder.addAuthorizationHeaders(authorizationService: AuthorizationService) {
    headers(
        AuthHeadersConfigurator(authorizationService)
    )
}
