package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Country

internal class CountrySelectViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<CountrySelectorData>(savedStateHandle) {
    private fun getCountries(): List<Country> {
        // Every Country enum constant, in declaration order.
        return Country.values().toList()
    }
    init {
        val currentCountry = AppComponent.countrySelectorUseCases()
            .getCurrentCountryUseCase()

        // State is set once here, with the current country read at construction time.
        updateViewState(false, CountrySelectorData(getCountries(), currentCountry))
    }


}
