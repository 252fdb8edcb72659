/*
 * Wraps one SdkResultRepository reference and exposes it as a read-only property.
 */
package com.gallerex.sdk

internal class SdkResultHolder3(
    val sdkResultRepository: SdkResultRepository
)
