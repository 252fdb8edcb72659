package com.gallerex.sdk

/**
 * Use cases used by the selfie photo stage.
 */
internal data class SelfiePhotoStageUseCases(
    internal val setSelfieResultBitmap: SdkResultStore2,
    internal val getSelfieResultPreviewBitmap: PreviewBitmapProvider,
    internal val pushSelfiePhoto: UploadRetryPolicy,
    val updateResult: SdkResultRepositoryHolder,
    val setResultError: SetResultError,
    val grayScaleBitmap: EmptyHolder,
    internal val blurBitmap: SdkPlaceholder,
    val checkGreyScaledImageGlare: BitmapBrightness,
    internal val provideSelfiePhotoAnalyzer: PlaceholderHolder,
    val analyzeSelfieBitmap: ReservedHolder
)
