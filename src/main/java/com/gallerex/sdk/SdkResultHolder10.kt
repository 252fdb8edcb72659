/*
 * Holds an SdkResultRepository reference and declares nothing else.
 */
package com.gallerex.sdk

internal class SdkResultHolder10(
    val sdkResultRepository: SdkResultRepository
)
