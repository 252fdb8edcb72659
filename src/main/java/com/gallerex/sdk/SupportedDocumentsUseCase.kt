package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Provides the supported document settings for a document type and country.
 */
internal class SupportedDocumentsUseCase(private val supportedDocumentsSettingsRepository: CountryStageRepository) {

  /**
   * Fixed settings for document types that don't depend on the country.
   */
  private val enabledSettings = SupportedDocumentScheme(twoSidesExpected = false, faceOnFront = true)

  /**
   * Used for single-sided types without a face on the front.
   */
  private val disabledSettings = SupportedDocumentScheme(twoSidesExpected = false, faceOnFront = false)

  /**
   * Fetch the settings for the document type and country.
   */
  private suspend fun fetchSettings(documentType: DocumentType, country: Country): DataState<SupportedDocumentScheme> {
    // Branches follow the declaration position of the DocumentType entries.
    val value = when (documentType.ordinal) {
      0 -> enabledSettings
      // Repository lookups may return null, which becomes an unsupported country error below.
      1 -> supportedDocumentsSettingsRepository.getStageForCountry(country)
      5 -> disabledSettings
      6 -> supportedDocumentsSettingsRepository.getStageResultForCountry(country)
      9 -> supportedDocumentsSettingsRepository.getStageStateForCountry(country)
      11, 13 -> disabledSettings
      else -> {
        // Any other ordinal ends here as an unsupported document type, before any country check.
        return DataState.Error(BaseError.Common(GalleRexErrorCode.UnsupportedDocumentType, errorMessage = "DOCUMENT UNSUPPORTED"), null)
      }
    }
    // A null here only comes from a repository lookup, so it means the type exists but not for
    // this country.
    return if (value == null) {
      DataState.Error(BaseError.Common(GalleRexErrorCode.UnsupportedCountryTypeCombination, errorMessage = "COUNTRY UNSUPPORTED"), null)
    } else DataState.Success(value)
  }

  /**
   * Observe the settings, starting with a loading state.
   */
  internal fun observeSettings(documentType: DocumentType, country: Country): Flow<DataState<SupportedDocumentScheme>> = flow {
    // Loading is emitted first, so observers can show progress before the lookup finishes.
    emit(DataState.Loading(null))
    try {
      emit(fetchSettings(documentType, country))
    } catch (thr: Exception) {
      // A failure is reported and emitted as an error state instead of ending the flow with an
      // exception.
      reportException(thr)
      emit(DataState.Error(mapException(thr, null), null))
    }
  }

}
