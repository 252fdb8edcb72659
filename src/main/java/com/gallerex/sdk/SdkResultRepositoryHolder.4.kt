package com.gallerex.sdk

/**
 * Holds one SdkResultRepository privately; nothing is exposed beyond construction.
 */
class SdkResultRepositoryHolder(private val sdkResultRepository: SdkResultRepository)
