/*
 * Wraps a single SdkResultRepository reference and exposes it as a read-only property.
 */
package com.gallerex.sdk

internal class SdkResultRepositoryHolder5(
    val sdkResultRepository: SdkResultRepository
)
