/*
 * Suspending contract for copying a file between Uris and analyzing request metadata.
 */
package com.gallerex.sdk

import android.net.Uri

internal interface DocumentUploader {

    suspend fun transferFile(source: Uri, destination: Uri)

    suspend fun analyzeImage(
        metadata: RequestMetadata
    ): SelfieVideoInstructions

}
