/*
 * Bundles the selfie video stage's collaborators as named properties, so they can be passed around
 * and compared as one data class value.
 */
package com.gallerex.sdk

internal data class SelfieVideoStageUseCases(
    val getSelfieVideoInstructions: SelfieVideoHolder,
    internal val setSelfieVideoResult: SdkResultHolder11,
    val getSelfieVideoResult: SelfieVideoResultProvider,
    val pushSelfieVideo: UploadErrorEmitter,
    val updateResult: SdkResultRepositoryHolder,
    val setResultError: SetResultError,
    internal val provideSelfieVideoAnalyzer: EmptyPlaceholder
)
