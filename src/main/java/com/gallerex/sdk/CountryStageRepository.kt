/*
 * Declares suspend lookups of SupportedDocumentScheme values keyed by Country. Each lookup returns
 * either a whole map of stages, results or states, or a single entry for one country that can be
 * null.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

internal interface CountryStageRepository {
    suspend fun getStagesByCountry(): Map<Country, SupportedDocumentScheme>
    suspend fun getStageResultsByCountry(): Map<Country, SupportedDocumentScheme>
    suspend fun getStageStatesByCountry(): Map<Country, SupportedDocumentScheme>
    suspend fun getStageForCountry(countryCode: Country): SupportedDocumentScheme?
    suspend fun getStageResultForCountry(countryCode: Country): SupportedDocumentScheme?
    suspend fun getStageStateForCountry(countryCode: Country): SupportedDocumentScheme?
    suspend fun getAllStageStates(): Map<Country, SupportedDocumentScheme>
}
