package com.gallerex.sdk

/**
 * Holds the [SdkResultRepository] instance.
 */
class SdkResultHolder6(val sdkResultRepository: SdkResultRepository)
