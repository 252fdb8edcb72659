package com.gallerex.sdk

/**
 * Use cases used by the selfie photo stage.
 */
data class SelfiePhotoStageUseCases(
    val setSelfieResultBitmap: SdkResultStore2,
    val getSelfieResultPreviewBitmap: GetSelfieResultPreviewBitmap,
    val pushSelfiePhoto: UploadRetryPolicy,
    val updateResult: SdkResultRepositoryHolder,
    val setResultError: SetResultError,
    val grayScaleBitmap: EmptyHolder,
    val blurBitmap: SdkPlaceholder,
    val checkGreyScaledImageGlare: BitmapBrightness,
    val provideSelfiePhotoAnalyzer: PlaceholderHolder,
    val analyzeSelfieBitmap: ReservedHolder
)
