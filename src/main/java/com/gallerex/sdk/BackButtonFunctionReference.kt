/*
 * A no-argument function object that calls BaseViewModel.navigateBack when invoked.
 */
package com.gallerex.sdk

internal class BackButtonFunctionReference(private val instance: FrontCameraViewModel) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
