/*
 * Groups the proof-of-address stage's dependencies into one value with generated equality and
 * copy. These cover supported documents, result bitmaps, upload retrying, result storage, errors
 * and capture method.
 */
package com.gallerex.sdk

internal data class ProofOfAddressStageUseCases(
    val getScannerSupportedDocumentScheme: SupportedDocumentsUseCase,
    val setProofOfAddressResultBitmap: SdkResultViewModelFactory,
    val getProofOfAddressResultPreviewBitmap: SdkResultHolder10,
    val pushImageToBackend: DocumentUploadRetrier,
    val updateResult: SdkResultRepositoryHolder,
    val setResultError: SetResultError,
    val getProofOfAddressCaptureMethod: SdkResultHolder9,
    val setProofOfAddressCaptureMethod: SdkResultHolder5,
)
