/*
 * Submits a raw response, wrapped in NFCProperties, to the remote source, reporting rather than
 * rethrowing any exception.
 */
package com.gallerex.sdk

internal class DocumentSubmitter(private val documentsRepository: RemoteSource) {
    suspend operator fun invoke(rawResponse: String) {
        try {
            documentsRepository.submitResult(NFCProperties(rawResponse))
        } catch (e: Exception) {
            reportException(e)
        }
    }
}
