/*
 * Fetches supported-documents settings through an authorized GET and decodes the response body
 * into the container type that callers receive.
 */
package com.gallerex.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SupportedDocumentsApi(
  private val httpClient: HttpClient,
  private val authorizationService: AuthorizationService
) : SettingsLoader {
  override suspend fun fetchSettings(): SupportedDocumentsApiModelContainer {
    val response = withContext(Dispatchers.IO) {
      httpClient.get("https://api.provider.example/v1/static/supportedDocuments") {
        // The qualified this selects the class's authorization service, because a plain this here
        // refers to the request builder.
        addAuthorizationHeaders(this@SupportedDocumentsApi.authorizationService)
      }
    }
    // The body is read after leaving the IO dispatcher.
    return response.body()
  }
}
