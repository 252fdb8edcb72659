/*
 * Uploads a selfie photo's base64 data on the IO dispatcher and returns the id from the service's
 * response as the SuspendTokenFetcher token.
 */
package com.gallerex.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelfiePhotoSubmitter(
    private val selfiePhotoApi: UploadSelfiePhotoService,
) : SuspendTokenFetcher {
    override suspend fun fetchToken(
        infoOptionalEnum: SelfiePhotoModel, infoOptionalString: RequestMetadata, infoOptionalBool: Boolean
    ): String {
        return withContext(Dispatchers.IO) {
            val reqBody = UploadSelfiePhotoRequestBodyApiModel(
                infoOptionalEnum.base64encodedData,
                !infoOptionalBool,
                infoOptionalString
            )
            selfiePhotoApi.process(reqBody).id
        }
    }
}
