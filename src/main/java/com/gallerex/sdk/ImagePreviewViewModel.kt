package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle

class ImagePreviewViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<BitmapHolder>(savedStateHandle) {
    /**
     * Navigation data is decoded at construction; its previewType picks the image source.
     */
    private val imageSource = NavDataDecoder.decodeNavData(
        savedStateHandle,
        ImageQualityCheckerZoomScreenNavigationData.serializer()
    )

    init {
        loadImage()
    }

    private fun loadImage() {
        val bitmap: Bitmap? = when (imageSource.previewType) {
            // Prefers the API image store, falling back to the stage repository when it returns
            // null.
            ImageSourceType.PREVIEW_TYPE_SCAN_IMAGE ->
                ServiceLocator.getApi().swagman.imageStore.getImage()
                    ?: ServiceLocator.stageRepository.stageData.imageStore.getScanImage()
            ImageSourceType.PREVIEW_TYPE_SIGNATURE -> ServiceLocator.getSignatureApi().stageService.imageStore.getSignedImage()
            ImageSourceType.PREVIEW_TYPE_FACE -> ServiceLocator.getFaceApi().welcomeService.api.vonat()
        }

        // Loading is cleared either way; a null bitmap becomes an error message.
        bitmap?.let {
            updateViewState(isLoading = false, data = BitmapHolder(it))
        } ?: updateViewState(isLoading = false, error = UiError.Message(message = "Can't load image"))
    }
}
