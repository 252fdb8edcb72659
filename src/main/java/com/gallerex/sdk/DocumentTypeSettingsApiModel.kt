/*
 * Wraps a list of document type settings, encoded through the custom CountrySidesSerializer.
 */
package com.gallerex.sdk

import kotlinx.serialization.Serializable

@Serializable(with = CountrySidesSerializer::class)
internal data class DocumentTypeSettingsApiModel(
    internal val list: List<DocumentTypeSettingsDetails>,
)
