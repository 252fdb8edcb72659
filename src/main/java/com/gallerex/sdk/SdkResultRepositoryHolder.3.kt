package com.gallerex.sdk

/**
 * Wraps one SdkResultRepository and adds no other state or behavior.
 */
internal class SdkResultRepositoryHolder(
    val sdkResultRepository: SdkResultRepository,
)
