package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.flow.Flow

/**
 * Provides the [Country] data available for a [DocumentType].
 */
interface CountryFlowProvider {
    /**
     * Each emission wraps the country list in a DataState for the caller.
     */
    fun observeCountries(documentType: DocumentType, countries: List<Country>): Flow<DataState<List<Country>>>
}
