package com.gallerex.sdk

class ConsentCloseLambda(private val controller: ScanPipeline) : Function0<Unit> {
    /**
     * Closing the consent stage only navigates back one stage.
     */
    override fun invoke() {
        StageNavigator.navigateBack()
    }
}
