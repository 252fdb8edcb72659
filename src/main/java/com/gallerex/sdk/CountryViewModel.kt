/*
 * Exposes one country as a read-only state flow, set when the view model is created.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CountryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<Any>(savedStateHandle)  {

    private val countryState = MutableStateFlow(Country.UNSPECIFIED)

    val country = countryState.asStateFlow()

    init {
        initCountry()
    }

    fun initCountry() {
        // A country already stored in the result repository wins; the selector's current country
        // is used only when that lookup returns null.
        countryState.value = AppComponent.addressCaptureStageUseCases().updateResult.sdkResultRepository.getCountry()
            ?: AppComponent.countrySelectorUseCases().getCurrentCountryUseCase()
    }

}
