/*
 * Handles selfie video network calls through Ktor on the IO dispatcher. processImages PUTs a local
 * video file as multipart form data to a caller-given upload URL. analyzeDocument POSTs an
 * authorized create request to a fixed endpoint and decodes the response body. Neither call uses
 * the other's result.
 */
package com.gallerex.sdk

import android.net.Uri
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.io.readBytes

internal class SelfieVideoApiServiceImpl(
    private val httpClient: HttpClient,
    private val authorizationService: AuthorizationService
) : SelfieVideoApiService {

    override suspend fun processImages(videoUri: Uri, selfieVideoUploadUrl: Uri) {
        withContext(Dispatchers.IO) {
            // The Uri's path is used directly as a file path, so only URIs with a non-null path
            // work; a null path throws.
            val videoFile = File(videoUri.path!!)
            httpClient.put(selfieVideoUploadUrl.toString()) {
                setBody(MultiPartFormDataContent(formData {
                    // readBytes loads the whole file into memory before it is sent under the form
                    // field "video".
                    append("video", videoFile.readBytes(), Headers.build {
                        append(HttpHeaders.ContentType, "video/mp4")
                    })
                }))

                // No-op progress listener
                onUpload { bytesSentTotal, contentLength -> }
            }
        }
    }

    override suspend fun analyzeDocument(metadata: RequestMetadata): CreateVideoResponseApiModel =
        withContext(Dispatchers.IO) {
            return@withContext httpClient.post("https://api.idvendor.example/v1/liveVideos") {
                // Headers and the body's clientId both come from authorizationService, so they
                // refer to the same client.
                addAuthorizationHeaders(authorizationService)
                setBody(
                    CreateVideoRequestApiModel(
                        clientId = authorizationService.clientId(),
                        language = "en_US",
                        metadata = metadata
                    )
                )
            }.body()
        }

    /**
     * SerialName fixes the serialized type name regardless of the Kotlin class name or package.
     */
    @Serializable
    @SerialName("com.gallerex.sdk.data.remote.SelfieVideoApiService.CreateVideoRequestApiModel")
    internal data class CreateVideoRequestApiModel(
        val clientId: String,
        val language: String,
        val metadata: RequestMetadata
    )
}
