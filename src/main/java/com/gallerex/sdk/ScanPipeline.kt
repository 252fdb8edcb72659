package com.gallerex.sdk

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.nfc_plugin.processGalleryImage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * View model for the document quality check screen, built from the navigation arguments kept in
 * the SavedStateHandle.
 */
internal class ScanPipeline(savedStateHandle: SavedStateHandle) :
    BaseViewModel<ScannerQualityCheckerData>(savedStateHandle) {

    companion object {

        suspend fun processImage(
            viewModel: ScanPipeline,
            documentType: DocumentKey,
            currentFacingImage: Bitmap
        ) {
            // A missing flag counts as disabled, so a null argument never enables NFC.
            val nfcEnabled = viewModel.args.isNfcEnabled == true
            // The NFC plugin is optional, so it is only used when its classes are on the classpath
            val nfcAvailable = nfcEnabled && AppComponent.documentRepository.nfcFeature.nfcSupport.isAvailable && runCatching {
                Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback")
            }.isSuccess
            if (nfcAvailable) {
                // This runs before the upload, so the NFC plugin sees the image first.
                processGalleryImage(currentFacingImage, DocumentBitmapCallback)
            }
            AppComponent.stageRepository.documentUploadRetrier(
                documentType,
                RequestMetadata(
                    AppComponent.documentRepository.sessionDetails.sdkResultRepository.getDocumentId(),
                    AppComponent.stageRepository.captureSource.repository.getSessionId(),
                    if (AppComponent.stageRepository.captureSource.repository.getSessionId() == "live") "Back Camera" else "Gallery",
                    AndroidVersion("${Build.VERSION.SDK_INT}")
                ),
                currentFacingImage,
                viewModel.documentSide == null || viewModel.documentSide == CameraFacing.FRONT,
                AppComponent.flowService.previewHolder.repository.getPreviewBitmap() != null || AppComponent.flowService.documentRepository.repository.getThumbnailBitmap() != null
            ).collect(UploadResultCollector(viewModel, documentType))
        }

        /**
         * Returns null instead of throwing, so a failed load ends up as the "Can't load image"
         * error state.
         */
        fun loadDocumentPreview(): Bitmap? {
            return try {
                AppComponent.stageRepository.previewBitmapProvider.getBitmap()
            } catch (error: Exception) {
                Log.e(
                    "GalleRexSDK",
                    "getDocumentPreview() -> error: ${error.localizedMessage}",
                )
                null
            }
        }

        /**
         * Waits for the first scheme emission that StageCompletionPredicate accepts, then builds a
         * scheme with the country flag on and NFC off.
         */
        suspend fun loadSupportedScheme(viewModel: ScanPipeline) =
            identityToDocumentKind(viewModel.args.identityDocumentType).let { documentKind ->
                AppComponent.stageRepository.documentSchemeFactory(
                    documentKind,
                    AppComponent.stageRepository.getSupportedDocumentScheme(
                        documentKind,
                        viewModel.args.selectedCountry
                    ).first(StageCompletionPredicate()).let {
                        (it as Resource.Success<SupportedDocumentScheme>).data
                    }, country = true,
                    nfcEnabled = false,
                    viewModel.documentSide == CameraFacing.FRONT
                )
            }
    }

    private val args = decodeNavData(
        savedStateHandle,
        DocumentArgs.serializer()
    )
    /**
     * Stays null for single-sided documents and when either flag is missing.
     */
    private val documentSide = when {
        args.isTwoSided == true && args.isSecondSide == false -> CameraFacing.FRONT
        args.isTwoSided == true && args.isSecondSide == true -> CameraFacing.BACK
        else -> null
    }

    /**
     * The preview is loaded once, as soon as the view model is created.
     */
    init {
        refreshPreview()
    }

    private fun refreshPreview() {
        // With NFC, the preview bitmap is used only for a front or single side, then the
        // thumbnail, then the main bitmap. Without NFC, only the main bitmap is used.
        val image =
            if (args.isNfcEnabled == true) if (AppComponent.flowService.previewHolder.repository.getPreviewBitmap() != null && (documentSide == null || documentSide == CameraFacing.FRONT)) AppComponent.flowService.previewHolder.repository.getPreviewBitmap() else if (AppComponent.flowService.documentRepository.repository.getThumbnailBitmap() != null) AppComponent.flowService.documentRepository.repository.getThumbnailBitmap() else loadDocumentPreview() else loadDocumentPreview()
        if (image != null) {
            updateViewState(
                true,
                ScannerQualityCheckerData(
                    image,

                    null,
                    when (args.identityDocumentType) {
                        is IdentityDocumentType.DrivingLicence -> R.string.scanner_quality_checker_item_driving_licence_title
                        is IdentityDocumentType.NationalIdentityCard -> R.string.scanner_quality_checker_item_national_identity_card_title
                        is IdentityDocumentType.Passport -> R.string.scanner_quality_checker_item_passport_title
                        is IdentityDocumentType.ResidencePermit -> R.string.scanner_quality_checker_item_residence_permit_title
                        // A document with no known type gets the generic title.
                        null -> R.string.scanner_quality_checker_item_default_title
                    }
                )
            )
            // Enhancement runs only when no preview bitmap exists. Otherwise the capture state is
            // set to Failure straight away.
            if (AppComponent.flowService.previewHolder.repository.getPreviewBitmap() == null) {
                viewModelScope.launch(block = BitmapEnhanceTask(this@ScanPipeline, image))
            } else {
                updateViewState(
                    false,
                    viewStateData?.let {
                        ScannerQualityCheckerData(
                            it.bitmap,
                            ScannerFeedback.ManualCaptureState(recognizerState = FrameProcessor.ImageRecognizerState.Failure),
                            it.documentNameStringId
                        )
                    })
            }
            // This clears the loading flag right after the task is launched, not when it finishes.
            updateViewState(
                false
            )
        } else {
            updateViewState(
                false,
                error = BaseError.CommonError(GalleRexErrorCode.UploadError, message = "Can't load image")
            )
        }
    }

    /**
     * Only the capture state changes; the bitmap and title are kept. Nothing is stored if no view
     * state exists yet.
     */
    fun updateOverlay(manualCaptureState: ScannerFeedback.ManualCaptureState?) {
        updateViewState(
            false,
            viewStateData?.let {
                ScannerQualityCheckerData(
                    it.bitmap,
                    manualCaptureState,
                    it.documentNameStringId
                )
            })
    }
}
