/*
 * Turns a session request for the given id into a DataState: a returned token becomes Success, and
 * a null token becomes a Connectivity Error with no data.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode

internal class UserConsentLoader(private val userConsentRepository: SessionApi) {
  suspend fun loadUserConsent(sessionId: String): DataState<String> {
    val token = userConsentRepository.createSession(sessionId)

    return if (token != null) DataState.Success(token) else DataState.Error<String>(BaseError.Common(
        errorCode = GalleRexErrorCode.Connectivity, errorMessage = "CAN'T LOAD USER CONSENT"
      ),
      null
    )
  }
}
