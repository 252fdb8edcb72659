package com.gallerex.sdk

/**
 * Supplies two display strings, a primary and a secondary text.
 */
interface AuthorizationService {
    fun getPrimaryText(): String

    fun getSecondaryText(): String
}
