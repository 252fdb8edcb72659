/*
 * Sets both the connect timeout and the whole-request timeout of a Ktor HttpTimeout configuration
 * to thirty seconds.
 */
package com.gallerex.sdk

import io.ktor.client.plugins.HttpTimeoutConfig

internal object HttpTimeoutInstaller : (HttpTimeoutConfig) -> Unit {
    override fun invoke(httpTimeout: HttpTimeoutConfig) {
        httpTimeout.connectTimeoutMillis = 30_000L
        httpTimeout.requestTimeoutMillis = 30_000L
    }
}
