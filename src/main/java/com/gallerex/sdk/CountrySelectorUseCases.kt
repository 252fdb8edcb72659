/*
 * Groups the supported-documents repository and the network country provider for country
 * selection.
 */
package com.gallerex.sdk

internal data class CountrySelectorUseCases(
     val getCountriesListForDocumentUseCase: SupportedDocumentsRepositoryImpl,
     val getCurrentCountryUseCase: NetworkCountryProvider
)
