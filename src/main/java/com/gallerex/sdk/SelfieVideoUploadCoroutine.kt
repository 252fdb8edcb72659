package com.gallerex.sdk

/**
 * Extension function which collects upload of selfie video proof.
 */
internal suspend fun ScreenViewModel.uploadSelfieVideo() {
    // Without a capture config nothing is uploaded and no state changes; otherwise this suspends
    // until the upload flow completes.
    captureConfig?.let {
        // Sends the local video file to its upload URL; each DataState goes to the collector.
        AppComponent.selfieVideoStageUseCases().pushSelfieVideo.ProofUploadFlow(
            SelfieVideoResponseCollector(viewModel = this),
            it.videoFileUri,
            it.videoUploadUrl
        )
    }
}
