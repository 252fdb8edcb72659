package com.gallerex.sdk

/**
 * Extension function which collects upload of selfie video proof.
 */
suspend fun ScreenViewModel.uploadSelfieVideo() {
    // Without a capture config nothing is uploaded and no state changes; otherwise this suspends
    // until the upload flow completes.
    captureConfig?.let {
        appComponent.uploadErrorEmitter.pushSelfieVideo(
            selfieVideoFileUri = it.videoFileUri,
            selfieVideoUploadUri = it.videoUploadUrl
        )
            .collect(SelfieVideoResponseCollector(viewModel = this))
    }
}
