/*
 * A callable action that pops one entry off the shared BaseViewModel navigation back stack.
 */
package com.gallerex.sdk

internal class PopBackStackAction3(private val host: ProofOfAddressViewModel): () -> Unit {
    override fun invoke() {
        BaseViewModel.navHostController.popBackStack()
    }
}
