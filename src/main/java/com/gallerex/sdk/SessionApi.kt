/*
 * Suspending contract that takes a session id and returns a string, or null.
 */
package com.gallerex.sdk

internal interface SessionApi {
    suspend fun createSession(sessionId: String): String?

}
