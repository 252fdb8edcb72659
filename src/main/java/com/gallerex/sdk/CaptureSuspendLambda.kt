package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the input to the repository's image analysis and returns its result
internal fun captureSuspendLambda(
        owner: SelfieVideoHolder,
        analysisInput: RequestMetadata
): suspend CoroutineScope.() -> Any? = {
    owner.selfieVideoRepository.analyzeImage(analysisInput)
}
