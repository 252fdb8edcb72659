package com.gallerex.sdk

import androidx.navigation.NavHostController

internal class AddressCaptureRouteRegistration(
    private val navigationHost: BaseViewModel,
) :
    Function0<Unit> {

    /**
     * Nav args are decoded and the controller is read on each call, not at construction.
     */
    override fun invoke() {
        val navHostController: NavHostController = NavigationHost.navHostController
        ManualAddressCaptureRoute.instance.navigateWithData(
            navHostController,
            navigationHost.navArgs.decodeNavData(AddressCaptureArgs.serializer()),
        )
    }
}
