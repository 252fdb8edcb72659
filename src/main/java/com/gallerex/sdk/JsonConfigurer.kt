/*
 * Configures a kotlinx Json builder for pretty-printed output, null properties left out, lenient
 * parsing and unknown keys skipped.
 */
package com.gallerex.sdk

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder): Unit {
        builder.prettyPrint = true
        builder.explicitNulls = false
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }
}
