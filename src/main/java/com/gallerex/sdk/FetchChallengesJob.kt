package com.gallerex.sdk

import kotlinx.coroutines.flow.flow

class FetchChallengesJob(private val viewModel: BiometricScannerViewModel) {
    suspend fun run() {
        viewModel.run {
            val selfieVideoRepository =
                AppComponent.getDefaultCountryService().selfieVideoRepository
            // Builds the request from the front camera config. Every emitted DataState goes to
            // ChallengesCollector.
            flow(
                ProcessFlow(
                    selfieVideoRepository = selfieVideoRepository,
                    requestMetadata = BiometricScannerViewModel.buildFrontCameraConfig(viewModel = viewModel),
                    continuation = null
                )
            ).collect(ChallengesCollector(viewModel = viewModel))
        }
    }
}
