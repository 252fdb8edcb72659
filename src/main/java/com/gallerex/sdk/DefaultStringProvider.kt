/*
 * Answers clientId and authorizationToken from strings, so replacing strings changes every later
 * answer.
 */
package com.gallerex.sdk

internal class DefaultStringProvider : AuthorizationService {

    var strings = AuthorizationCredentials()

    override fun clientId() = strings.clientId

    override fun authorizationToken() = strings.authorizationToken
}
