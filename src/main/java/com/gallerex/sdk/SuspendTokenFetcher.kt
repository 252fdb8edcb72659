/*
 * Suspending call that produces a token string from a selfie photo, its request metadata and an
 * auto-capture flag.
 */
package com.gallerex.sdk

internal interface SuspendTokenFetcher {
    suspend fun fetchToken(
        selfiePhotoModel: SelfiePhotoModel,
        requestMetadata: RequestMetadata,
        autoCaptured: Boolean,
    ): String
}
