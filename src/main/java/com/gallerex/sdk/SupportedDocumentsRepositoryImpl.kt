/*
 * Produces a cold flow of country lists for a document type. It emits Loading, fetches the
 * countries on the IO dispatcher, narrows them to the caller's filter, and ends with a Success or
 * an Error. Each new collection repeats the fetch.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class SupportedDocumentsRepositoryImpl(internal val supportedDocumentsSettingsRepository: CountryStageRepository) :
  CountryFlowProvider {
  override fun observeCountries(
    documentType: DocumentType,
    filter: List<Country>
  ): Flow<DataState<List<Country>>> = flow {
      emit(DataState.Loading<List<Country>>(null))

      try {
        // ProviderKeysLoader is the block that withContext runs on Dispatchers.IO; a null result
        // means no list came back.
        val countries = withContext(Dispatchers.IO, ProviderKeysLoader(
            this@SupportedDocumentsRepositoryImpl, documentType
          )
        )

        // Keeps the fetched countries that also appear in filter, in fetched order: fetched [A, B,
        // C] with filter [B, D] gives [B], and an empty filter gives an empty Success.
        val availableCountries: List<Country> =
          countries?.run { filter { filter.contains(it) } }
            ?: run {
              emit(
                DataState.Error<List<Country>>(
                  error = BaseError.Common(errorCode = GalleRexErrorCode.Connectivity, errorMessage = "EMPTY LIST"),
                  null
                )
              )
              // Ends the flow here so no Success follows the error.
              return@flow
            }

        emit(DataState.Success<List<Country>>(data = availableCountries))
      } catch (e: Exception) {
        // An exception is reported and then mapped to an Error state instead of propagating to the
        // collector.
        reportException(e)
        emit(DataState.Error<List<Country>>(error = mapException(e, null), null))
      }
    }
}
