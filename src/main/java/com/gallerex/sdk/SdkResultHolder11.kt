/*
 * Holds an SdkResultRepository and exposes it as a read-only property.
 */
package com.gallerex.sdk

internal class SdkResultHolder11(
    val sdkResultRepository: SdkResultRepository,
)
