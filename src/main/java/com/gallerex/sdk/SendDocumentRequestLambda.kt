/*
 * Uploads an NFC check result for the document type, sent to the last route recorded on
 * BaseViewModel.
 */
package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope

internal class SendDocumentRequestLambda(
  private val repository: DocumentRepository,
  private val documentType: NfcMode,
  private val request: NFCProperties) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    repository.api.uploadFile(BaseViewModel.lastRoute, NFCRequestAPIModel(
      type = documentType.name,
      status = if (request.rawPayload.isNotEmpty()) "CHECK_SUCCEEDED" else "CHECK_FAILED",
      properties = request))
  }

}
