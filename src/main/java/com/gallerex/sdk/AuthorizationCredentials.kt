/*
 * Pairs a client ID with an authorization token; both default to empty.
 */
package com.gallerex.sdk

data class AuthorizationCredentials(
    val clientId: String = "",
    val authorizationToken: String = "",
)
