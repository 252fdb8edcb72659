/*
 * Loads the countries a user may pick for a proof-of-address document and exposes them, with a
 * preselected country, as view state. Navigation data decoded from the saved state supplies the
 * document type. Loading starts at construction and collects a country flow in the view model
 * scope. Each loading, success or error emission becomes a view state update.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ProofOfAddressCountrySelectorViewModel(
  savedStateHandle: SavedStateHandle,
) : BaseViewModel<CountrySelectorData>(savedStateHandle) {

  val stageData: ProofOfAddressStageNavigationData = savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer(),
  )

  // Store previous Country select state
  private val selectedCountry =
    AppComponent.countrySelectorUseCases().getCurrentCountryUseCase()

  init {
    loadCountriesForDocument()
  }

  fun loadCountriesForDocument() {
    // Nothing is loaded when no document type was passed, or when it is not a driving licence used
    // as proof of address.
    val proofOfAddressDocumentType =
      stageData.proofOfAddressDocumentType ?: return

    /**
     * Attempt to load & filter all countries for the selected Proof of Address Document Type
     */
    val drivingLicenceAsProofOfAddressDocument =
      proofOfAddressDocumentType as? ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument
        ?: return

    AppComponent.countrySelectorUseCases().getCountriesListForDocumentUseCase.observeCountries(
      DocumentType.DRIVING_LICENSE,
      drivingLicenceAsProofOfAddressDocument.countrySet.toList(),
    ).onEach(::processCountriesList).launchIn(viewModelScope)
  }

  private fun processCountriesList(countryListResource: DataState<List<Country>>) {
    when (countryListResource) {
      is DataState.Loading<*> -> updateViewState(true)

      is DataState.Success -> {
        val countries = countryListResource.data
        // The earlier selection is kept only if it is in the new list; otherwise the selection
        // resets to UNSPECIFIED.
        val selectedCountryFromResult = if (countries.contains(selectedCountry)) selectedCountry else Country.UNSPECIFIED

        updateViewState(
          false,
          CountrySelectorData(countries, selectedCountryFromResult),
        )
      }

      is DataState.Error ->
        updateViewState(
          false,
          error = countryListResource.error,
        )
    }
  }
}
