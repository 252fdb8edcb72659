package com.gallerex.sdk.common.data

/**
 * Credentials the host passes to start the SDK: the session token and the client id.
 */
class ClientAuth(val token: String, val clientId: String)
