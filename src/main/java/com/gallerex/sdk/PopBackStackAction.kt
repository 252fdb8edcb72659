/*
 * When invoked, pops one entry off the navigation controller shared through BaseViewModel.
 */
package com.gallerex.sdk

/**
 * Request to pop back
 */
internal class PopBackStackAction(private val host: CameraViewModel) : () -> Unit {

    override fun invoke() {
        BaseViewModel.navHostController.popBackStack()
    }

}
