package com.gallerex.sdk

/**
 * Groups the seven dependencies the selfie video stage works with, as one value.
 */
data class SelfieVideoStageUseCases(
    val getSelfieVideoInstructions: SelfieVideoHolder,
    val setSelfieVideoResult: SdkResultHolder11,
    val getSelfieVideoResult: SdkResultProvider2,
    val pushSelfieVideo: UploadErrorEmitter,
    val updateResult: SdkResultRepositoryHolder,
    val setResultError: SetResultError,
    val provideSelfieVideoAnalyzer: EmptyPlaceholder
)
