/*
 * Suspending API: one call maps request metadata to a video response, another takes two image
 * Uris.
 */
package com.gallerex.sdk

import android.net.Uri

internal interface SelfieVideoApiService {

    suspend fun analyzeDocument(requestMetadata: RequestMetadata): CreateVideoResponseApiModel

    suspend fun processImages(documentDataMain: Uri, documentDataAux: Uri)
}
