/*
 * Callback that pops the top entry off the shared BaseViewModel navigation back stack.
 */
package com.gallerex.sdk

internal class PopBackStackAction2(
    private val navigator: SelfieViewModel,
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navHostController.popBackStack()
    }
}
