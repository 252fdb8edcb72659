/*
 * Serves per-country document schemes from one settings fetch. Each map getter takes one document
 * type from the loaded set and turns its list into a Country-to-scheme map. Each single-country
 * getter rebuilds that map and looks its country up in it, so it returns null for unknown
 * countries.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

internal class SupportedDocumentsImpl(
    supportedDocumentsApi: SupportedDocumentsApi,
) : CountryStageRepository {

    private val api: SupportedDocumentsApi = supportedDocumentsApi

    // Cached after the first fetch.
    private var response: SupportedDocumentsApiModel? = null

    override suspend fun getStagesByCountry(): Map<Country, SupportedDocumentScheme> =
        loadDocumentSet()?.driving_license.toDocumentMap()

    override suspend fun getStageForCountry(country: Country): SupportedDocumentScheme? {
        return getStagesByCountry()[country]
    }

    override suspend fun getStageResultsByCountry(): Map<Country, SupportedDocumentScheme> =
        loadDocumentSet()?.national_identity_card.toDocumentMap()

    override suspend fun getStageResultForCountry(country: Country): SupportedDocumentScheme? {
        return getStageResultsByCountry()[country]
    }

    override suspend fun getStageStatesByCountry(): Map<Country, SupportedDocumentScheme> =
        loadDocumentSet()?.residence_permit.toDocumentMap()

    override suspend fun getStageStateForCountry(country: Country): SupportedDocumentScheme? {
        return getStageStatesByCountry()[country]
    }

    override suspend fun getAllStageStates(): Map<Country, SupportedDocumentScheme> =
        loadDocumentSet()?.passport.toDocumentMap()

    /**
     * A null document_check leaves response null, so the next call fetches again.
     */
    private suspend fun loadDocumentSet(): SupportedDocumentsApiModel? {
        if (response == null) response =
            api.fetchSettings().document_check
        return response
    }

    /**
     * A null type or list gives an empty map. The flag is true only when sides is 2, and a
     * repeated country keeps its last entry.
     */
    private fun DocumentTypeSettingsApiModel?.toDocumentMap(): Map<Country, SupportedDocumentScheme> =
        this?.list?.associate {
            it.country to SupportedDocumentScheme(
                it.sides == 2
            )
        } ?: mapOf()
}
