package com.gallerex.sdk

internal class NavigateToAddressCaptureAction(private val host: CountryViewModel) :
    () -> Unit {
    override fun invoke() {
        // AddressCaptureArgs are decoded from the host's saved state each time this runs.
        with(host) {
            // Passes the decoded navigation data on to the address capture destination
            AddressCaptureDestinations.AddressCapture.navigate(
                navHostController,
                savedStateHandle.decodeNavData(AddressCaptureArgs.serializer())
            )
        }
    }
}
