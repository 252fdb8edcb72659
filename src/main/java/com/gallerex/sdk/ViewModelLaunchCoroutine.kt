/*
 * Uploads the latest mirrored front-camera frame as the selfie photo and maps each upload state
 * onto the view model's loading and error fields. execute is the entry point: a frame read that
 * throws and a null frame both end with the same "No Image" UploadError. Otherwise
 * saveImageToPendingUpload collects the push flow. On success it stores a LivePhoto result and
 * navigates to the SelfiePhoto stage.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage

internal class ViewModelLaunchCoroutine(private val viewModel: FrontCameraViewModel) {
    private suspend fun saveImageToPendingUpload(bitmap: Bitmap) {
        AppComponent.selfiePhotoStageUseCases().pushSelfiePhoto.pushSelfiePhoto(
            bitmap,
            viewModel.createFrontCameraInfo()
        ).collect { dataState ->
            when (dataState) {
                is DataState.Loading -> {
                    // Each Loading emission sets the flag; Success and Error are the branches that
                    // clear it.
                    viewModel.updateViewState(isLoading = true)
                }

                is DataState.Success -> {
                    // The result is added before loading is cleared and before navigation starts.
                    AppComponent.selfiePhotoStageUseCases().updateResult.sdkResultRepository.addResult(
                        Result.StageResult.LivePhoto(
                            dataState.data
                        )
                    )
                    viewModel.updateViewState(isLoading = false)
                    StageNavigator.navigateToStage(
                        BaseViewModel.navHostController,
                        Stage.CustomStage.SelfiePhoto()
                    )
                }

                is DataState.Error -> {
                    // Network errors become a Connectivity error with a fixed message; any other
                    // error passes through unchanged.
                    val error = if (dataState.error is BaseError.Network) {
                        BaseError.Common(
                            errorCode = GalleRexErrorCode.Connectivity,
                            errorMessage = "No internet connection, please try again"
                        )
                    } else dataState.error
                    viewModel.updateViewState(isLoading = false, error = error)
                }
            }
        }
    }

    suspend fun execute() {
        val bitmap = try {
            viewModel.mirrorLatestFrame()
        } catch (exception: Exception) {
            viewModel.updateViewState(
                isLoading = false,
                error = BaseError.Common(
                    errorCode = GalleRexErrorCode.UploadError, errorMessage = "No Image"
                )
            )
            return
        }
        // A null bitmap is not uploaded: loading is cleared and the "No Image" error is shown.
        bitmap?.let { saveImageToPendingUpload(it) } ?: viewModel.updateViewState(
            isLoading = false,
            error = BaseError.Common(
                errorCode = GalleRexErrorCode.UploadError, errorMessage = "No Image"
            )
        )
    }
}
