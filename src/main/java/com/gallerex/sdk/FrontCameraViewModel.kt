/*
 * Builds a horizontally mirrored copy of the latest selfie frame on construction, publishes it
 * with loading on and runs image recognition on it in viewModelScope. withResult then copies the
 * result into the current view data and clears loading. createFrontCameraInfo returns fixed
 * metadata for a live front-camera capture.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FrontCameraViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel<SelfiePhotoQualityCheckerViewData>(savedStateHandle) {

    fun createFrontCameraInfo(): RequestMetadata {
        return RequestMetadata(
            AppComponent.globalUseCases().resultStore.sdkResultRepository.getDocumentId(),
            "live",
            "Front Camera",
            AndroidVersion("${Build.VERSION.SDK_INT}")
        )
    }

    /**
     * Mirrors the latest captured frame horizontally.
     */
    fun mirrorLatestFrame(): Bitmap? {
        val frame = AppComponent.selfiePhotoStageUseCases().getSelfieResultPreviewBitmap.getBitmap()

        return if (frame != null) {
            val matrix = Matrix().apply {
                // A -1 x-scale about the centre flips left to right within bounds: with width 100
                // the pivot is 50, so x 0 maps to 100.
                preScale(-1f, 1f, frame.width / 2f, frame.height / 2f)
            }
            // Returns a new bitmap of the same size with filtering on.
            Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
        } else {
            null
        }
    }

    /**
     * Emit the last captured frame mirrored.
     */
    fun emitMirroredPreview() {
        // If there is no frame, nothing is published and the view state stays unchanged.
        mirrorLatestFrame()?.let { mirroredFrame ->
            updateViewState(true, SelfiePhotoQualityCheckerViewData(mirroredFrame, null))
            viewModelScope.launch {
                runImageRecognition(this@FrontCameraViewModel, mirroredFrame)
            }
        }
    }

    /**
     * Updates the view data with the given analysis result.
     */
    fun withResult(result: FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult) {
        updateViewState(
            isLoading = false,
            getViewStateData()?.copy(localCheckingResult = result)
        )
    }

    init {
        emitMirroredPreview()
    }
}
