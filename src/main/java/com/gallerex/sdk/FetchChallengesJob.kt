/*
 * Fetches the selfie-video challenge instructions for the scanner view model and hands every
 * resulting DataState to a ChallengesCollector. run suspends until the flow completes. The flow
 * body calls processFlow with the use case from AppComponent and a default request body built from
 * the view model. The stream is then cast to the instructions type before collection.
 */
package com.gallerex.sdk

import com.gallerex.sdk.BiometricScannerViewModel.Companion.AuthPhotoRequestBodyTabletDefault
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class FetchChallengesJob(private val viewModel: BiometricScannerViewModel) {
    suspend fun run() {
        viewModel.run {
            val selfieVideoRepository =
                AppComponent.selfieVideoStageUseCases().getSelfieVideoInstructions
            flow<DataState<Any>> {
                processFlow(selfieVideoRepository, viewModel.AuthPhotoRequestBodyTabletDefault())
            }
                // processFlow emits the holder's SelfieVideoInstructions typed as Any.
                .map { @Suppress("UNCHECKED_CAST") (it as DataState<SelfieVideoInstructions>) }
                .collect(ChallengesCollector(viewModel = viewModel))
        }
    }
}
