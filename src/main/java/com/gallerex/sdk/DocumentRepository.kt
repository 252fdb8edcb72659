/*
 * Uploads captured document images through DocumentUploadService, first obtaining a document id by
 * posting the document's type, classification and issuing country. The id is stored in a
 * per-instance cache keyed by DocumentKey and also in the shared BaseViewModel.lastRoute, which
 * later uploads reuse unless a refresh is forced. The order of calls therefore matters: while
 * BaseViewModel.isInitialized is false, an upload requests a new id before sending the image.
 * submitResult instead runs a SendDocumentRequestLambda in nfc_r mode on the IO dispatcher.
 */
package com.gallerex.sdk

import com.gallerex.sdk.CameraFacing.CameraFacingUtils.toLowerName
import com.gallerex.sdk.DocumentType.Companion.lowerCaseName
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocumentRepository(
    documentApi: DocumentApiService,
) : RemoteSource {

    val api: DocumentUploadService = documentApi
    private val cache = mutableMapOf<DocumentKey, String>()

    override suspend fun submitResult(nfcProperties: NFCProperties) {
        withContext(Dispatchers.IO) {
            SendDocumentRequestLambda(this@DocumentRepository, NfcMode.nfc_r, nfcProperties)(this)
        }
    }

    /**
     * Country.UNSPECIFIED is sent as a null issuing country, and the returned id is written to
     * cache under this key before it is returned.
     */
    private suspend fun requestDocumentId(documentKey: DocumentKey): String =
        with(documentKey) {
            api.updateSelfieVideoRecord(
                CreateDocumentRequestApiModel(
                    type = documentType.lowerCaseName(),
                    classification = DocumentCategory.DocumentCategoryFormatter.toLowerCaseName(classification),
                    issuingCountry = country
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
        // reuse the id kept in BaseViewModel.lastRoute.
        val documentId = if (forceRefresh || !BaseViewModel.isInitialized) {
            requestDocumentId(document.documentMetaInfoModel)
                .also {
                    BaseViewModel.isInitialized = true
                    BaseViewModel.lastRoute = it
                }
        } else {
            BaseViewModel.lastRoute
        }

        // performInFlightCheck is the inverse of forceUpload, so a forced upload skips that check.
        // checkNotNull throws IllegalStateException on null metadata, and by then a new document
        // id may already have been requested and stored.
        return@withContext api.uploadDocument(
            UploadDocumentRequestQueryApiModel(
                documentId = documentId,
                documentSide = document.documentMetaInfoModel.side.toLowerName(),
            ),
            UploadDocumentRequestBodyApiModel(
                fileName = document.fileName,
                data = document.base64encodedData,
                performInFlightCheck = !forceUpload,
                metadata = checkNotNull(requestMetadata),
            )
        ).id
    }
}
