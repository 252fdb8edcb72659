package com.gallerex.sdk

import io.ktor.client.plugins.HttpTimeout

internal object HttpTimeoutInstaller : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(httpTimeout: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        // Connecting and the whole request are each capped at 30 seconds.
        httpTimeout.connectTimeoutMillis = 30_000L
        httpTimeout.requestTimeoutMillis = 30_000L
    }
}
