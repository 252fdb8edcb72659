/*
 * Implements Ktor's client Logger by writing each HTTP log message to Android's debug log under
 * the tag "HTTP Client", split into pieces.
 */
package com.gallerex.sdk

import android.util.Log
import io.ktor.client.plugins.logging.Logger

class ChunkedHttpLogger : Logger {
    // Logs the message in chunks of 2000 characters
    override fun log(message: String) {
        // A 4500-character message gives i = 2, so it logs 0–2000, 2000–4000 and 4000–4500; an
        // empty message logs one empty line.
        val i = message.length / 2000
        for (i2 in 0..i) {
            val startIndex = i2 * 2000
            var endIndex = (i2 + 1) * 2000
            if (endIndex > message.length) {
                endIndex = message.length
            }
            Log.d("HTTP Client", message.substring(startIndex, endIndex))
        }
    }
}
