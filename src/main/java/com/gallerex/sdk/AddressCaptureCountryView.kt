/*
 * Shows the country selector with the loading flag, logo and data from CountrySelectViewModel, and
 * turns the screen's events into navigation. A selected country is saved to the SDK result
 * repository and the screen pops back. Submitting opens the unsupported-country dialog.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
internal fun AddressCaptureCountryView() {
    val viewModel = viewModel<CountrySelectViewModel>()
    val progress = viewModel.viewState.value
    // Keyed on the view model, so the callback lambda keeps the same identity across
    // recompositions and is rebuilt only if the view model instance changes.
    val onEvent = remember(viewModel) {
        { event: AddressCaptureEvent ->
            when (event) {
                AddressCaptureEvent.BackPressed -> BaseViewModel.navigateBack()
                // No check on the chosen country happens here: every submit leads to the dialog
                // route.
                AddressCaptureEvent.SubmitRequested -> BaseViewModel.navHostController.navigate(
                    route = UnsupportedCountryDialog.routeName
                )

                is AddressCaptureEvent.CountrySelected -> {
                    // The country is written before navigateBack, within the same event call.
                    AppComponent.addressCaptureStageUseCases().saveCountry.sdkResultRepository.setCountry(
                        event.country
                    )
                    BaseViewModel.navigateBack()
                }
            }
        }
    }

    CountrySelectorScreenView(
        shouldShowLoading = progress.isLoading,
        bottomBarLogo = progress.bottomBarLogo,
        countrySelectScreenState = progress.data,
        countrySelectorCallBack = onEvent,
    )
}
