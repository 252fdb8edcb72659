/*
 * Holds a shared set of API services, each with its own Ktor client on a new Android engine, and
 * all sharing one DefaultStringProvider.
 */
package com.gallerex.sdk

import com.gallerex.sdk.HttpClientConfigurer.configure
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

internal class HttpClients {
 companion object {
  /**
   * Declared first so that it is initialized before the services below that take it.
   */
  internal val stringProvider = DefaultStringProvider()
  /**
   * Companion properties are built together on first use of any companion member, so touching one
   * service creates every client.
   */
  val supportedDocumentsApi = SupportedDocumentsApi(
      createHttpClient(Android.create()),
      stringProvider
  )

  val consentFetcher = ConsentFetcher(
      createHttpClient(Android.create())
  )

  val addressApi = AddressApiService(
      createHttpClient(Android.create()),
      stringProvider
  )

  val documentApiClient = DocumentApiService(
      createHttpClient(Android.create()),
      stringProvider
  )
  val uploadSelfiePhotoService =
   UploadSelfiePhotoService(createHttpClient(Android.create()), stringProvider)

  val selfieVideoApi =
   SelfieVideoApiServiceImpl(
       createHttpClient(Android.create()),
       stringProvider
   )

  /**
   * Applies HttpClientConfigurer.configure, which sets expectSuccess and installs logging, content
   * negotiation, timeouts and the API base rewrite.
   */
  fun createHttpClient(clientEngine: HttpClientEngine): HttpClient {
   return HttpClient (clientEngine) {
    configure()
   }
  }
 }
}
