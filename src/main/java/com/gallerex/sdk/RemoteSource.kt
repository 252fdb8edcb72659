/*
 * Remote operations: submitting NFC properties and uploading a document, which returns a String.
 */
package com.gallerex.sdk

internal interface RemoteSource {
    suspend fun submitResult(nfcProperties: NFCProperties)

    suspend fun uploadDocument(
        document: DocumentModel,
        requestMetadata: RequestMetadata?,
        forceRefresh: Boolean,
        forceUpload: Boolean,
    ): String
}
