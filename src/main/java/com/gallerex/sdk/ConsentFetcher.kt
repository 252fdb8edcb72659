/*
 * Downloads the user-consent HTML page for the given language on the IO dispatcher and returns its
 * body as text. If the localized request throws for any reason, it requests the en_US page
 * instead; a failure there is not caught and reaches the caller.
 */
package com.gallerex.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsentFetcher(private val httpClient: HttpClient) : DataFetcher {
    override suspend fun fetch(language: String): String {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // The URL is the base path plus the language string plus ".html", so the language
                // must match the server's file name exactly.
                val baseUrl = "https://assets.vendor.example/android-sdk/userConsent/"
                httpClient.get(
                    "$baseUrl${language}.html"
                ).body()
            } catch (e: Exception) {
                httpClient.get(
                    "https://assets.vendor.example/android-sdk/userConsent/en_US.html"
                ).body()
            }
        }
    }
}
