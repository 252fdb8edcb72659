package com.gallerex.sdk

internal class NavigateToAddressCaptureAction(private val host: CountryViewModel) :
    () -> Unit {
    override fun invoke() {
        // AddressCaptureNavigationData are decoded from the host's saved state each time this runs.
        with(host) {
            // Passes the decoded navigation data on to the address capture destination
            Route.CountrySelectorRoute.navigateWithData(
                BaseViewModel.navHostController,
                savedStateHandle.decodeNavData(AddressCaptureNavigationData.serializer())
            )
        }
    }
}
