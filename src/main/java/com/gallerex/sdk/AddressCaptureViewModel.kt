package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AddressCaptureViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<Any>(savedStateHandle) {

    /**
     * Decoded once, when the view model is constructed, from the saved navigation arguments.
     */
    val addressCaptureNavigationData =
        NavDataDecoder.decodeNavData<AddressCaptureArgs>(savedStateHandle)

    private val _canContinue: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canContinue = _canContinue.asStateFlow()

    private val _selectedCountry = MutableStateFlow(Country.UNSPECIFIED)
    val selectedCountry: StateFlow<Country> = _selectedCountry.asStateFlow()

    private val _addressLine1 = MutableStateFlow<String?>(null)
    val addressLine1 = _addressLine1.asStateFlow()

    private val _addressLine2 = MutableStateFlow<String?>(null)
    val addressLine2 = _addressLine2.asStateFlow()

    private val _city = MutableStateFlow<String>("")
    val city = _city.asStateFlow()

    private val _postalCode = MutableStateFlow<String>("")
    val postalCode = _postalCode.asStateFlow()

    private val _state = MutableStateFlow<String?>(null)
    val state = _state.asStateFlow()

    private val _region = MutableStateFlow<String?>(null)
    val region = _region.asStateFlow()

    /**
     * The first argument, planType and languages are always null. Country is sent as the enum
     * name, so an unchosen country goes out as UNSPECIFIED's name.
     */
    fun buildUiState(): CreateAddressRequestModel {
        return CreateAddressRequestModel(
            null,
            addressLine1 = addressLine1.value,
            addressLine2 = addressLine2.value,
            city = city.value,
            postalCode = postalCode.value,
            state = state.value,
            region = region.value,
            country = selectedCountry.value.name,
            planType = null,
            languages = null
        )
    }

    // Uses the stored country when there is one, otherwise the one reported by the network.
    fun loadDefaultCountry() {
        // The network country is used only when the address use cases return null for the stored
        // country.
        _selectedCountry.value =
            AppComponent.addressCaptureStageUseCases().getCountry.repository.getSelectedCountry()
                ?: AppComponent.countrySelectorUseCases()
                    .networkCountryProvider.invoke()
    }

    /**
     * Address lines, state and region are optional. This value is not derived automatically, so
     * call it after every field change.
     */
    fun updateCanContinue() {
        _canContinue.value =
            selectedCountry.value != Country.UNSPECIFIED && city.value.isNotEmpty() && postalCode.value.isNotEmpty()
    }

    /**
     * Must stay below the property declarations, because initializers run in source order and
     * loadDefaultCountry writes to _selectedCountry.
     */
    init {
        loadDefaultCountry()
    }

    fun handleEvent(dataState: DataState<String>, save: Boolean) {
        when (dataState) {

            is DataState.Loading -> updateViewState(isLoading = true)

            is DataState.Success -> {
                // With save false, a success still ends loading and navigates, but records no
                // address result.
                if (save) {
                    AppComponent.addressCaptureStageUseCases().updateResult.repository.addStageResult(
                        Result.StageResult.Address(dataState.data)
                    )
                }
                updateViewState(isLoading = false)
                StageNavigator.navigateNext(navHostController, addressCaptureNavigationData.stage)
            }

            is DataState.Error -> {
                // Network errors go to navigateToRoute. Every other error is shown through the
                // view state, with loading turned off.
                when (val error = dataState.error) {

                    is BaseError.NetworkError -> navigateToRoute()

                    else -> updateViewState(isLoading = false, error = error)
                }
            }
        }
    }
}
