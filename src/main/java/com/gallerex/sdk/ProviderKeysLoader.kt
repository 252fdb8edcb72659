package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope

internal class ProviderKeysLoader(
    private val source: SupportedDocumentsRepositoryImpl,
    private val stage: DocumentType
) : suspend (CoroutineScope) -> List<CountryCode>? {
    override suspend fun invoke(scope: CoroutineScope): List<CountryCode>? {
        // Branches on DocumentType ordinal, so reordering DocumentType's constants changes which
        // map is read. Other ordinals return null.
        val selectedMap: Map<*, *>? = when (stage.ordinal) {
            0 -> source.repository.getAllStageStates()
            1 -> source.repository.getStagesByCountry()
            6 -> source.repository.getStageResultsByCountry()
            9 -> source.repository.getStageStatesByCountry()
            else -> null
        }

        // The cast is unchecked, so a wrong key type fails only when an element is used.
        @Suppress("UNCHECKED_CAST") val keys = selectedMap?.keys?.toList() as List<CountryCode>?

        return keys
    }
}
