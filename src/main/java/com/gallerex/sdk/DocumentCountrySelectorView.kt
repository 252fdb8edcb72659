package com.gallerex.sdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun DocumentCountrySelectorView() {
    val model: CountriesViewModel = viewModel()

    // Keyed on Unit, so the stage is reported once each time this view enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        NavigationManager.onStageShown(VerificationStage.DOCUMENT_STAGE_SELECT_COUNTRY)
    }

    val viewState = model.viewState.value
    // A chosen country replaces only selectedCountry; every other navigation argument is carried
    // over from model.args.
    CountrySelectorScreen.countrySelectorScreenView(viewState.globalComponentData,
        viewState.bottomBarLogo, viewState.data, { event ->
            when (event) {
                AddressCaptureEvent.BackPressed -> NavigationManager.navigateBack()
                AddressCaptureEvent.SubmitRequested -> NavigationManager.getNavHostController().navigate(
                    NavigationRoutes.UnsupportedCountryDialog.route)
                is AddressCaptureEvent.CountrySelected ->
                    DocumentNavigationRoute.navigate(
                        NavigationManager.getNavHostController(),
                        model.args.copy(selectedCountry = event.country))
            }
        })
}
