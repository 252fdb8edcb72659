/*
 * A no-argument callback that, when invoked, navigates back through BaseViewModel.
 */
package com.gallerex.sdk

internal class ConsentCloseLambda(private val controller: ScanPipeline) : Function0<Unit> {
    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
