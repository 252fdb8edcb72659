/*
 * Implements SessionApi by running the consent fetcher on the IO dispatcher and returning its
 * string.
 */
package com.gallerex.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserConsentRepositoryImpl(private val userConsentApi: ConsentFetcher) : SessionApi{

    override suspend fun createSession(sessionId: String): String = withContext(Dispatchers.IO) {
       userConsentApi.fetch(sessionId)
    }

}
