package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * View model that loads the countries available for a document type.
 */
internal class CountriesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<CountrySelectorData>(savedStateHandle) {

    /**
     * Extract args
     */
    val args: DocumentArgs = savedStateHandle.decodeNavData(DocumentArgs.serializer())

    /**
     * Pre select country if available
     */
    val country: Country

    /**
     * Initialize the view model
     */
    init {
        // Assigned before loadCountries, because the results handler compares each loaded list
        // against this country.
        country = AppComponent.countrySelectorUseCases().getCurrentCountryUseCase()
        loadCountries()
    }

    /**
     * Load the list of supported countries for the selected document type.
     */
    fun loadCountries() {
        // Without a document in the args nothing is requested and the state is left untouched.
        args.identityDocumentType?.let {
            val documentType: DocumentType = when (it) {
                is IdentityDocumentType.DrivingLicence -> DocumentType.DRIVING_LICENSE
                is IdentityDocumentType.NationalIdentityCard -> DocumentType.NATIONAL_IDENTITY_CARD
                is IdentityDocumentType.Passport -> DocumentType.PASSPORT
                is IdentityDocumentType.ResidencePermit -> DocumentType.RESIDENCE_PERMIT
            }
            // Pairs the mapped type with the countries allowed for this document.
            val args = documentType to it.countrySet.toList()
            // Collection runs in viewModelScope, so it stops when the view model is cleared.
            AppComponent.countrySelectorUseCases().getCountriesListForDocumentUseCase.observeCountries(args.first, args.second).onEach(
                    CountriesListHandler(
                            this
                    )
            ).launchIn(viewModelScope)
        }
    }
}
