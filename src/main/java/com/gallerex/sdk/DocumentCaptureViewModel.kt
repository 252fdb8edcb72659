/*
 * Shows the stored main bitmap at once with progress on, then runs a preprocessing coroutine on
 * it; that result comes back through updateCaptureResult, which keeps the bitmap and title and
 * clears loading. Navigation args from saved state set the title, the side of a two-sided document
 * and the document kind used to build the analyzer scheme. Uploads label the request from the
 * repository stage id and pass each emitted upload state to a StageEventCollector.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads the stored capture on construction and checks it locally, uploads it on request, and
 * exposes upload progress and errors as view state.
 */
internal class DocumentCaptureViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<ScannerQualityCheckerData>(savedStateHandle) {
    val args: ProofOfAddressStageNavigationData = savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer()
    )

    /**
     * FRONT only for the first side of a two-sided document and BACK only for the second;
     * one-sided documents, or a null flag (for example isTwoSided true with isSecondSide null),
     * give null.
     */
    val side = when {
        args.isTwoSided == true && args.isSecondSide == false -> CameraFacing.FRONT
        args.isTwoSided == true && args.isSecondSide == true -> CameraFacing.BACK
        else -> null
    }

    init {
        // Runs after args and side are set, because property initializers run in declaration order
        // before this block.
        loadCapturedImage()
    }

    suspend fun loadSupportedSchemes(): ImageProcessor<CaptureResults.DocumentImageAnalyzingResult> {
        // Throws if no document type was passed, although loadCapturedImage accepts a null type.
        val documentKind = args.proofOfAddressDocumentType!!.proofOfAddressToDocumentKind()
        // Suspends until the settings flow emits its first Success and skips any other states; if
        // the flow ends without one, first throws.
        val supportedScheme = (AppComponent.documentStageUseCases().getScannerSupportedDocumentScheme
            .observeSettings(documentKind, args.selectedCountry)
            .first { it is DataState.Success } as DataState.Success<SupportedDocumentScheme>).data

        // The last flag is true only for FRONT, so both BACK and one-sided captures pass false.
        return AppComponent.documentStageUseCases().provideDocumentAnalyzer.createDocumentScheme(
            documentKind,
            supportedScheme,
            true,
            false,
            side == CameraFacing.FRONT
        )
    }

    fun loadCapturedImage() {
        // A null bitmap takes the error branch below and starts no analysis.
        val bitmap = AppComponent.stageUseCases().updateResult.sdkResultRepository.getMainBitmap()

        bitmap?.let { bmp ->
            val documentNameRes = when (args.proofOfAddressDocumentType) {
                is ProofOfAddressDocumentType.UtilityBill -> R.string.scanner_quality_checker_item_utility_bill_title
                is ProofOfAddressDocumentType.BankStatement -> R.string.scanner_quality_checker_item_bank_statement_title
                is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> R.string.scanner_quality_checker_item_driving_licence_title
                is ProofOfAddressDocumentType.CouncilTaxBill -> R.string.scanner_quality_checker_item_council_tax_bill_title
                // A missing document type falls back to the generic title.
                null -> R.string.scanner_quality_checker_item_default_title
            }

            // Shows the bitmap with no capture result and keeps progress on until the local check
            // reports back.
            updateViewState(
                isLoading = true,
                data = ScannerQualityCheckerData(bmp, null, documentNameRes)
            )

            // Launched in viewModelScope, so the check is cancelled if the view model is cleared.
            viewModelScope.launch {
                ImagePreprocessingCoroutine(this@DocumentCaptureViewModel, bmp).run()
            }
        } ?: updateViewState(
            isLoading = false,
            error = BaseError.Common(errorMessage = "Can't load image")
        )
    }

    /**
     * Uploads the captured image for the given document scheme and handles each upload state.
     */
    suspend fun uploadDocument(
        documentScheme: DocumentKey,
        bitmap: Bitmap
    ) {
        val service = AppComponent.stageUseCases()
        val requestMetadata = RequestMetadata(
            AppComponent.globalUseCases().resultStore.sdkResultRepository.getDocumentId(),
            service.updateResult.sdkResultRepository.getStageId().orEmpty(),
            if (service.updateResult.sdkResultRepository.getStageId() == "live") "Back Camera" else "Gallery",
            AndroidVersion("${Build.VERSION.SDK_INT}")
        )

        val uploadService = service.pushImageToBackend
        // collect suspends until the upload flow completes and hands each state to the collector
        // in order.
        uploadService.uploadMedia(
            documentScheme,
            requestMetadata,
            bitmap,
            isRetry = false,
            forceRetry = false
        ).collect(StageEventCollector(this, documentScheme))
    }

    /** Replaces the capture result in the current view data. */
    fun updateCaptureResult(captureResult: CaptureResults.DocumentImageAnalyzingResult) {
        // With no view data yet, updatedData is null but loading is still turned off.
        val updatedData = getViewStateData()?.let {
            ScannerQualityCheckerData(it.bitmap, captureResult, it.documentNameStringId)
        }

        updateViewState(false, updatedData)
    }
}
