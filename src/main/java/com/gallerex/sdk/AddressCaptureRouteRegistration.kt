/*
 * Navigates to the manual address capture route when invoked, passing navigation data decoded from
 * the given view model's saved state handle.
 */
package com.gallerex.sdk

import androidx.navigation.NavHostController

internal class AddressCaptureRouteRegistration(
    private val navigationHost: BaseViewModel<*>,
) :
    Function0<Unit> {

    override fun invoke() {
        // The controller comes from BaseViewModel's shared property, not from the instance held
        // here.
        val navHostController: NavHostController = BaseViewModel.navHostController
        Route.ManualAddressCaptureRoute.navigateWithData(
            navHostController,
            navigationHost.savedStateHandle.decodeNavData(AddressCaptureNavigationData.serializer()),
        )
    }
}
