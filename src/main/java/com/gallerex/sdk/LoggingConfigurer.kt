/*
 * Configures the Ktor logging plugin to use ChunkedHttpLogger at level NONE, which makes Ktor log
 * no HTTP traffic.
 */
package com.gallerex.sdk

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig

internal object LoggingConfigurer : (LoggingConfig) -> Unit {
    override fun invoke(config: LoggingConfig) {
        config.logger = ChunkedHttpLogger()
        config.level = LogLevel.NONE
    }
}
