/*
 * Declares a suspending call that turns a selfie-photo upload request into a nullable response.
 */
package com.gallerex.sdk

internal interface SessionDataSource {
    suspend fun process(request: UploadSelfiePhotoRequestBodyApiModel): UploadSelfiePhotoResponseApiModel?
}
