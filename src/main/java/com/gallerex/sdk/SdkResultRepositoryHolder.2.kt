package com.gallerex.sdk

/**
 * Holds a reference to the repository; nothing here copies it or manages its lifetime.
 */
internal class SdkResultRepositoryHolder(
    val sdkResultRepository: SdkResultRepository
)
