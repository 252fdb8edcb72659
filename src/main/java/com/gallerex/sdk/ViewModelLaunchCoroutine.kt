package com.gallerex.sdk

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage

/**
 * Uploads the selfie and turns each upload state into view-state updates and navigation.
 */
class ViewModelLaunchCoroutine(private val viewModel: FrontCameraViewModel) {
    private suspend fun saveImageToPendingUpload(bitmap: Bitmap) {
        ServiceLocator.getInstance().selfiePhotoRepository.pushSelfiePhoto(
            bitmap,
            FrontCameraViewModel.createFrontCameraInfo(viewModel)
        ).collect { dataState ->
            when (dataState) {
                is Resource.Loading -> {
                    viewModel.updateViewState(isLoading = true)
                }

                is Resource.Success -> {
                    // The live-photo result is recorded before loading is cleared and the flow
                    // moves on to the selfie photo stage.
                    ServiceLocator.getInstance().stageResultHolder.repository.addStageResult(
                        Result.StageResult.LivePhoto(
                            dataState.data
                        )
                    )
                    viewModel.updateViewState(isLoading = false)
                    StageNavigator.navigateToStage(
                        navHostController = viewModel.navHostController,
                        stage = Stage.CustomStage.SelfiePhoto()
                    )
                }

                is Resource.Error -> {
                    // Network failures become a Connectivity error with a retry message; other
                    // errors pass through unchanged.
                    val error = if (dataState.error is SdkError.NetworkError) {
                        SdkError.CommonError(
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
        // If getting the bitmap throws, an UploadError with "No Image" is shown and nothing is
        // uploaded.
        val bitmap = try {
            viewModel.getSelfieBitmap()
        } catch (exception: Exception) {
            viewModel.updateViewState(
                isLoading = false,
                error = SdkError.CommonError(
                    errorCode = GalleRexErrorCode.UploadError, errorMessage = "No Image"
                )
            )
            return
        }
        // A null bitmap is skipped: no upload and no view-state change.
        bitmap?.let { saveImageToPendingUpload(it) }
    }
}
