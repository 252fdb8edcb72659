package com.gallerex.sdk

/**
 * Groups the document stage's dependencies so they travel as one value. Being a data class, equals
 * and copy cover all thirteen fields.
 */
internal data class DocumentStageUseCases(
    val getScannerSupportedDocumentScheme: SupportedDocumentsUseCase,
    val setDocumentResultBitmap: SetDocumentResultBitmap,
    val getDocumentResultPreviewBitmap: PreviewBitmapProvider,
    val pushImageToBackend: DocumentUploadRetrier,
    val updateResult: SdkResultRepositoryHolder,
    val grayScaleBitmap: EmptyHolder,
    val blurBitmap: ImageEnhancer,
    val checkGreyScaledImageGlare: BitmapBrightness,
    val provideDocumentAnalyzer: DocumentSchemeFactory,
    val analyzeDocumentBitmap: AnalyzeDocumentBitmapUseCase,
    val setResultError: SetResultError,
    val getDocumentCaptureMethod: GetDocumentCaptureMethod,
    val setDocumentCaptureMethod: SetDocumentCaptureMethod,
)
