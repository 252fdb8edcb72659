package com.gallerex.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserConsentRepositoryImpl(private val userConsentApi: ConsentFetcher) : SessionApi{

    /**
     * Runs the fetch on the IO dispatcher, so callers may suspend from the main thread.
     */
    override suspend fun createSession(sessionId: String): FetchConsentBlock = withContext(Dispatchers.IO) {
       userConsentApi.fetchConsent(sessionId)
    }

}
