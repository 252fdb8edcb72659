/*
 * Returns the countries for a document stage as the keys of one of four settings maps, chosen by
 * the stage's ordinal.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.CoroutineScope

internal class ProviderKeysLoader(
    private val source: SupportedDocumentsRepositoryImpl,
    private val stage: DocumentType
) : suspend (CoroutineScope) -> List<Country>? {
    override suspend fun invoke(scope: CoroutineScope): List<Country>? {
        // Matching on ordinal ties this to DocumentType's declaration order. Any other ordinal, or
        // a null map, yields null.
        val selectedMap: Map<*, *>? = when (stage.ordinal) {
            0 -> source.supportedDocumentsSettingsRepository.getAllStageStates()
            1 -> source.supportedDocumentsSettingsRepository.getStagesByCountry()
            6 -> source.supportedDocumentsSettingsRepository.getStageResultsByCountry()
            9 -> source.supportedDocumentsSettingsRepository.getStageStatesByCountry()
            else -> null
        }

        @Suppress("UNCHECKED_CAST") val keys = selectedMap?.keys?.toList() as List<Country>?

        return keys
    }
}
