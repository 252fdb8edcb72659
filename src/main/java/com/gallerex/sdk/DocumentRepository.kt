package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocumentRepository(
    documentApi: DocumentUploadServiceImpl,
) : RemoteSource {

    private val api: DocumentUploadService = documentApi
    private val cache = mutableMapOf<DocumentKey, String>()

    /**
     * Sends the NFC result in nfc_r mode on the IO dispatcher.
     */
    override suspend fun submitResult(nfcProperties: NFCProperties) {
        withContext(Dispatchers.IO) {
            sendDocumentRequest(NfcMode.nfc_r, nfcProperties)
        }
    }

    /**
     * Creates a document record and remembers its id per key. UNSPECIFIED country is sent as null,
     * not by name.
     */
    private suspend fun requestDocumentId(documentKey: DocumentKey): String =
        with(documentKey) {
            api.updateSelfieVideoRecord(
                CreateDocumentRequestApiModel(
                    type = documentType.lowerCaseName(),
                    category = documentCategory.toLowerCaseName(),
                    country = country
                        .takeIf { it != Country.UNSPECIFIED }
                        ?.name,
                )
            ).id.also { cache[documentKey] = it }
        }

    override suspend fun uploadDocument(
        document: DocumentModel,
        requestMetadata: RequestMetadata?,
        forceRefresh: Boolean,
        forceUpload: Boolean,
    ): String = withContext(Dispatchers.IO) {
        val cachedDocumentId: String? = cache[document.documentMetaInfoModel]
        // A new document id is requested on forced refresh or before the first one; later uploads
        // reuse the id kept in StageNavigator.lastRoute.
        val documentId = if (forceRefresh || !StageNavigator.isInitialized) {
            requestDocumentId(document.documentMetaInfoModel)
                .also {
                    StageNavigator.isInitialized = true
                    StageNavigator.lastRoute = it
                }
        } else {
            StageNavigator.lastRoute
        }

        return@withContext api.uploadDocument(
            UploadDocumentRequestQuery(
                documentId = documentId,
                cameraFacing = document.documentMetaInfoModel.cameraFacing.toLowerName(),
            ),
            UploadDocumentBody(
                fileName = document.fileName,
                base64File = document.base64encodedData,
                inFlight = !forceUpload,
                metadata = requestMetadata,
            )
        ).id
    }
}
