package com.gallerex.sdk

internal interface RemoteSource {

    /**
     * submitResult is not a suspend function and returns Any?, while uploadDocument suspends and
     * returns a String.
     */
    fun submitResult(
        nfcProperties: NFCProperties,
        resultPayload: ObjectPayload,
    ): Any?

    suspend fun uploadDocument(
        documentFiles: DataFiles,
        requestMetadata: RequestMetadata,
        isLiveCapture: Boolean,
        isFrontSide: Boolean,
    ): String
}
