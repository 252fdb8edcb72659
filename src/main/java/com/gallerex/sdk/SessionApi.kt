package com.gallerex.sdk

internal interface SessionApi {
    /**
     * The result is untyped, so callers must cast it to the response they expect.
     */
    fun createSession(
        clientId: String,
        request: ApiRequest,
    ): Any?

}
