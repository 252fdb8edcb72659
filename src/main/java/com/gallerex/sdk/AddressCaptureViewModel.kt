/*
 * Holds the address form's fields, turns them into an address request and reacts to the submission
 * outcome. Field values sit in MutableStateFlows that other module code writes, and the view model
 * reads them to build a CreateAddressRequestModel and to compute canContinue. On construction it
 * picks a default country, either the stored one or the network one. On success it may save the
 * address result, then navigates using navigation data decoded from the saved state.
 */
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
     * Decoded once at construction; handleEvent uses its addressCapture as the navigation target.
     */
    val addressCaptureNavigationData =
        savedStateHandle.decodeNavData(AddressCaptureNavigationData.serializer())

    private val _canContinue: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canContinue = _canContinue.asStateFlow()

    private val _selectedCountry = MutableStateFlow(Country.UNSPECIFIED)
    val selectedCountry: StateFlow<Country> = _selectedCountry.asStateFlow()

    /**
     * These field flows are internal so that code outside this class can write them; the view
     * model itself only reads them.
     */
    internal val addressLine1State = MutableStateFlow<String?>(null)
    val addressLine1 = addressLine1State.asStateFlow()

    internal val addressLine2State = MutableStateFlow<String?>(null)
    val addressLine2 = addressLine2State.asStateFlow()

    /**
     * line and city start as empty strings, which updateCanContinue treats as missing.
     */
    internal val lineState = MutableStateFlow<String>("")
    val line = lineState.asStateFlow()

    internal val cityState = MutableStateFlow<String>("")
    val city = cityState.asStateFlow()

    internal val stateState = MutableStateFlow<String?>(null)
    val state = stateState.asStateFlow()

    internal val postalCodeState = MutableStateFlow<String?>(null)
    val postalCode = postalCodeState.asStateFlow()

    fun buildUiState(): CreateAddressRequestModel {
        // Reads the current values without checking canContinue. addressLine1 becomes
        // propertyNumber and addressLine2 becomes buildingName, while type, fromDate and toDate
        // are always null.
        return CreateAddressRequestModel(
            type = null,
            propertyNumber = addressLine1.value,
            buildingName = addressLine2.value,
            line = line.value,
            city = city.value,
            state = state.value,
            postalCode = postalCode.value,
            country = selectedCountry.value.name,
            fromDate = null,
            toDate = null
        )
    }

    // Uses the stored country when there is one, otherwise the one reported by the network.
    fun loadDefaultCountry() {
        _selectedCountry.value =
            AppComponent.addressCaptureStageUseCases().updateResult.sdkResultRepository.getCountry()
                ?: AppComponent.countrySelectorUseCases()
                    .getCurrentCountryUseCase()
    }

    /**
     * The first two address lines, state and postcode are optional. This value is not derived
     * automatically, so call it after every field change.
     */
    fun updateCanContinue() {
        // Example: with a country chosen, line "1 Main St" and city "" gives false. A city of " "
        // gives true, because only emptiness is checked.
        _canContinue.value =
            selectedCountry.value != Country.UNSPECIFIED && line.value.isNotEmpty() && city.value.isNotEmpty()
    }

    /**
     * This block must stay below the declaration of _selectedCountry, since property initializers
     * and init blocks run in source order.
     */
    init {
        loadDefaultCountry()
    }

    fun handleEvent(dataState: DataState<String>, save: Boolean) {
        when (dataState) {

            is DataState.Loading<*> -> updateViewState(isLoading = true)

            is DataState.Success -> {
                // The result is stored before navigateToStage, so it is already in the repository
                // when navigation starts.
                if (save) {
                    AppComponent.addressCaptureStageUseCases().updateResult.sdkResultRepository.addResult(
                        Result.StageResult.Address(dataState.data)
                    )
                }
                updateViewState(isLoading = false)
                StageNavigator.navigateToStage(navHostController, addressCaptureNavigationData.addressCapture)
            }

            is DataState.Error -> {
                // A network error navigates away without clearing isLoading. Any other error
                // clears it and passes the error to the view state.
                when (val error = dataState.error) {

                    is BaseError.Network -> navigateToRoute()

                    else -> updateViewState(isLoading = false, error = error)
                }
            }
        }
    }
}
