/*
 * Pops the back stack of BaseViewModel's shared navHostController when invoked.
 */
package com.gallerex.sdk

internal class PopBackStackLambda(private val viewModel: BiometricScannerViewModel) : () -> Unit {

    override fun invoke() {
        BaseViewModel.navHostController.popBackStack()
    }
}
