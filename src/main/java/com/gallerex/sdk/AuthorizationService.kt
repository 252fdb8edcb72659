/*
 * Supplies the client id and authorization token as strings, on demand.
 */
package com.gallerex.sdk

interface AuthorizationService {
    fun clientId(): String

    fun authorizationToken(): String
}
