/*
 * Posts a selfie upload to the live-photo endpoint on the IO dispatcher, adding authorization
 * headers and wrapping the caller's request with the client id taken from authorizationService.
 * Data, liveness flag and metadata are copied unchanged into the authorized body, and the response
 * is decoded as UploadSelfiePhotoResponseApiModel.
 */
package com.gallerex.sdk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class UploadSelfiePhotoService(
    val httpClient: HttpClient,
    val authorizationService: AuthorizationService
) : SessionDataSource {
    /**
     * The fixed serial name sets this model's descriptor name, so that name stays the same even if
     * the class is moved or renamed.
     */
    @Serializable
    @SerialName("com.gallerex.sdk.data.remote.SelfiePhotoApiService.AuthorizedUploadSelfiePhotoRequestBodyApiModel")
    data class AuthorizedUploadSelfiePhotoRequestBodyApiModel(
        val clientId: String,
        val data: String,
        val performLivenessCheck: Boolean,
        val requestMetadata: RequestMetadata
    )

    /**
     * Runs on Dispatchers.IO regardless of the caller's dispatcher.
     */
    override suspend fun process(request: UploadSelfiePhotoRequestBodyApiModel): UploadSelfiePhotoResponseApiModel = withContext(Dispatchers.IO) {
        return@withContext httpClient.post(
            urlString = "https://api.gallerex.com/v1/livePhotos"
        ) {
            addAuthorizationHeaders(authorizationService)

            val body = AuthorizedUploadSelfiePhotoRequestBodyApiModel(
                clientId = authorizationService.clientId(),
                data = request.data,
                performLivenessCheck = request.performLivenessCheck,
                requestMetadata = request.requestMetadata
            )
            setBody(body)
        }.body<UploadSelfiePhotoResponseApiModel>()
    }
}
