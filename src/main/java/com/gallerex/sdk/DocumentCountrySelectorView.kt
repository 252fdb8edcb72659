/*
 * Shows the country selector for the document stage, records entry into it, and turns each screen
 * event into navigation, passing the chosen country on to the next stage.
 */
package com.gallerex.sdk

import com.gallerex.sdk.DocumentNavigator.Companion.navigateToStage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun DocumentCountrySelectorView() {
    val model: CountriesViewModel = viewModel()

    // Keyed on Unit, so the event is tracked once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackEvent(VerificationStage.DOCUMENT_STAGE_SELECT_COUNTRY)
    }

    val viewState = model.viewState.value
    CountrySelectorScreenView(viewState.isLoading,
        viewState.bottomBarLogo, viewState.data, { event ->
            when (event) {
                AddressCaptureEvent.BackPressed -> BaseViewModel.navigateBack()
                AddressCaptureEvent.SubmitRequested -> BaseViewModel.navHostController.navigate(
                    UnsupportedCountryDialog.routeName)
                is AddressCaptureEvent.CountrySelected ->
                    BaseViewModel.navHostController.navigateToStage(model.args.copy(selectedCountry = event.country))
            }
        })
}
