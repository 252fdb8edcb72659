/*
 * Loads a captured document image for a quality-check screen, publishes it with a title chosen by
 * document type, and uploads it to the backend. Navigation arguments decoded from the saved state
 * decide the document side and whether NFC images are preferred. Construction runs refreshPreview,
 * which then either starts enhanceBitmap or marks the analysis as failed. The companion helpers
 * take the view model and read its args and documentSide, and updateOverlay later swaps in a new
 * analysis result.
 */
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

internal class ScanPipeline(savedStateHandle: SavedStateHandle) :
    BaseViewModel<ScannerQualityCheckerData>(savedStateHandle) {

    companion object {

        /**
         * Runs the optional NFC gallery step, then always uploads and suspends until the upload
         * flow completes, giving each emission to ProcessImageCollector. The front flag is true
         * for one-sided documents (documentSide null) as well as the front side.
         */
        suspend fun processImage(
            viewModel: ScanPipeline,
            documentType: DocumentKey,
            currentFacingImage: Bitmap
        ) {
            val nfcEnabled = viewModel.args.isNfcEnabled == true
            // The NFC plugin is optional, so it is only used when its classes are on the classpath
            val nfcAvailable = nfcEnabled && AppComponent.globalUseCases().isNfcEnabled.isEnabled() && runCatching {
                Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback")
            }.isSuccess
            if (nfcAvailable) {
                processGalleryImage(currentFacingImage, DocumentBitmapCallback)
            }
            // Metadata holds the document id, the stage id or an empty string, "Back Camera" only
            // when the stage id equals "live" (else "Gallery"), and the SDK level as text, e.g.
            // "34". The last flag is true when the NFC repository has a preview or a thumbnail.
            AppComponent.documentStageUseCases().pushImageToBackend.uploadMedia(
                documentType,
                RequestMetadata(
                    AppComponent.globalUseCases().resultStore.sdkResultRepository.getDocumentId(),
                    AppComponent.documentStageUseCases().updateResult.sdkResultRepository.getStageId().orEmpty(),
                    if (AppComponent.documentStageUseCases().updateResult.sdkResultRepository.getStageId() == "live") "Back Camera" else "Gallery",
                    AndroidVersion("${Build.VERSION.SDK_INT}")
                ),
                currentFacingImage,
                viewModel.documentSide == null || viewModel.documentSide == CameraFacing.FRONT,
                AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getPreviewBitmap() != null || AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getThumbnailBitmap() != null
            ).collect(ProcessImageCollector(viewModel, documentType))
        }

        /**
         * Any exception is logged and turned into null, which refreshPreview reports as a load
         * error.
         */
        fun loadDocumentPreview(): Bitmap? {
            return try {
                AppComponent.documentStageUseCases().getDocumentResultPreviewBitmap.getBitmap()
            } catch (error: Exception) {
                Log.e(
                    "GalleRexSDK",
                    "getDocumentPreview() -> error: ${error.localizedMessage}",
                )
                null
            }
        }

        /**
         * identityDocumentType must be set or !! throws. Suspends for the first settings value
         * StageCompletionPredicate accepts, which must be a DataState.Success or the cast throws.
         */
        suspend fun loadSupportedScheme(viewModel: ScanPipeline) =
            viewModel.args.identityDocumentType!!.identityToDocumentKind().let { documentKind ->
                AppComponent.documentStageUseCases().provideDocumentAnalyzer.createDocumentScheme(
                    documentKind,
                    AppComponent.documentStageUseCases().getScannerSupportedDocumentScheme.observeSettings(
                        documentKind,
                        viewModel.args.selectedCountry
                    ).first(StageCompletionPredicate()).let {
                        (it as DataState.Success<SupportedDocumentScheme>).data
                    }, true,
                    false,
                    viewModel.documentSide == CameraFacing.FRONT
                )
            }
    }

    val args = savedStateHandle.decodeNavData(DocumentArgs.serializer()
    )
    /**
     * isTwoSided true with isSecondSide false gives FRONT, both true gives BACK; anything else,
     * including isSecondSide null, gives null, which this class treats like the front.
     */
    val documentSide = when {
        args.isTwoSided == true && args.isSecondSide == false -> CameraFacing.FRONT
        args.isTwoSided == true && args.isSecondSide == true -> CameraFacing.BACK
        else -> null
    }

    init {
        refreshPreview()
    }

    private fun refreshPreview() {
        // With NFC on: the NFC preview if present on a one-sided or front document, else the NFC
        // thumbnail, else the stage preview. Example: a back side with only an NFC preview falls
        // through to the stage preview.
        val image =
            if (args.isNfcEnabled == true) if (AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getPreviewBitmap() != null && (documentSide == null || documentSide == CameraFacing.FRONT)) AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getPreviewBitmap() else if (AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getThumbnailBitmap() != null) AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getThumbnailBitmap() else loadDocumentPreview() else loadDocumentPreview()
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
                        null -> R.string.scanner_quality_checker_item_default_title
                    }
                )
            )
            // Reads the NFC preview again regardless of isNfcEnabled; without one enhanceBitmap
            // runs in viewModelScope, otherwise the image stays with a Failure recognizer result.
            if (AppComponent.nfcUseCases().getFullNFCImageFront.sdkResultRepository.getPreviewBitmap() == null) {
                viewModelScope.launch { enhanceBitmap(image) }
            } else {
                updateViewState(
                    false,
                    getViewStateData()?.let {
                        ScannerQualityCheckerData(
                            it.bitmap,
                            CaptureResults.DocumentImageAnalyzingResult(recognizerState = StateSource.State.Failure),
                            it.documentNameStringId
                        )
                    })
            }
            updateViewState(
                false
            )
        } else {
            // A null image ends loading with an UploadError instead of publishing data.
            updateViewState(
                false,
                error = BaseError.Common(GalleRexErrorCode.UploadError, errorMessage = "Can't load image")
            )
        }
    }

    /**
     * Keeps the current bitmap and title and replaces only the analysis result; with no current
     * data it passes null.
     */
    fun updateOverlay(manualCaptureState: CaptureResults.DocumentImageAnalyzingResult?) {
        updateViewState(
            false,
            getViewStateData()?.let {
                ScannerQualityCheckerData(
                    it.bitmap,
                    manualCaptureState,
                    it.documentNameStringId
                )
            })
    }
}
