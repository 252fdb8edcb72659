/*
 * Bundles the document-stage dependencies into one value so they can be passed together. The
 * bundle only holds them and calls none of them.
 */
package com.gallerex.sdk

/**
 * Several property names differ from their types' names, so go by the type when tracing what a
 * member does.
 */
internal data class DocumentStageUseCases(
    val getScannerSupportedDocumentScheme: SupportedDocumentsUseCase,
    val setDocumentResultBitmap: SdkResultStore2,
    val getDocumentResultPreviewBitmap: PreviewBitmapProvider,
    val pushImageToBackend: DocumentUploadRetrier,
    val updateResult: SdkResultRepositoryHolder,
    val grayScaleBitmap: EmptyHolder,
    val blurBitmap: SdkPlaceholder,
    val checkGreyScaledImageGlare: BitmapBrightness,
    val provideDocumentAnalyzer: DocumentSchemeFactory,
    val analyzeDocumentBitmap: ReservedHolder,
    val setResultError: SetResultError,
    val getDocumentCaptureMethod: SdkResultHolder7,
    val setDocumentCaptureMethod: SdkResultHolder3,
)
