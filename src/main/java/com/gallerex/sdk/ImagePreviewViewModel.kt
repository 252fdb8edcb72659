/*
 * View model for a zoomed image preview. It decodes its navigation data from the SavedStateHandle
 * and picks a bitmap source by preview type. During construction it publishes either a
 * BitmapHolder or a common error in its view state.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle

internal class ImagePreviewViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<BitmapHolder>(savedStateHandle) {
    /**
     * Declared above init so it is set before loadImage reads it, since property initializers and
     * init blocks run in textual order.
     */
    private val imageSource = savedStateHandle.decodeNavData(ImageQualityCheckerZoomScreenNavigationData.serializer()
    )

    init {
        loadImage()
    }

    private fun loadImage() {
        val bitmap: Bitmap? = when (imageSource.previewType) {
            // The document stage's result bitmap is preferred, with the primary service's preview
            // bitmap as the fallback when it is null.
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.DOCUMENT ->
                AppComponent.documentStageUseCases().getDocumentResultPreviewBitmap.getBitmap()
                    ?: ServiceLocator.getPrimaryService().getPreviewBitmap()
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.PROOF_OF_ADDRESS ->
                AppComponent.stageUseCases().updateResult.sdkResultRepository.getMainBitmap()
            ImageQualityCheckerZoomScreenNavigationData.PreviewType.SELFIE_PHOTO ->
                AppComponent.selfiePhotoStageUseCases().getSelfieResultPreviewBitmap.getBitmap()
        }

        // Either way loading ends; a null bitmap from any source becomes a "Can't load image"
        // error.
        bitmap?.let {
            updateViewState(isLoading = false, data = BitmapHolder(it))
        } ?: updateViewState(isLoading = false, error = BaseError.Common(errorMessage = "Can't load image"))
    }
}
