package com.gallerex.sdk

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

internal object LoggingConfigurer : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        config.logger = ChunkedHttpLogger()
        // With LogLevel.NONE the chunked logger is installed but Ktor sends it nothing.
        config.level = LogLevel.NONE
    }
}
