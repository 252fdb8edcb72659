package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Country

internal class CountrySelectViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<CountrySelectorData>(savedStateHandle) {
    private fun getCountries(): List<Country> {
        // Every Country enum constant but UNSPECIFIED (no country), in declaration order, or only the host's allowed countries when it names any.
        val allowed = savedStateHandle.decodeNavData(AddressCaptureNavigationData.serializer()).addressCapture.allowedCountries
        return Country.values().filter { it != Country.UNSPECIFIED && (allowed.isNullOrEmpty() || it in allowed) }
    }
    init {
        val currentCountry = AppComponent.countrySelectorUseCases()
            .getCurrentCountryUseCase()

        // State is set once here, with the current country read at construction time.
        updateViewState(false, CountrySelectorData(getCountries(), currentCountry))
    }


}
