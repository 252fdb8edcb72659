/*
 * Class whose constructor takes a DefaultStringProvider and declares nothing else.
 */
package com.gallerex.sdk

internal class AuthorizationServiceHolder(
    authorizationService: DefaultStringProvider
)
