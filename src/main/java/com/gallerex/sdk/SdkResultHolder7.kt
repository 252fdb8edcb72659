/*
 * Holds one SdkResultRepository reference and has no behavior of its own.
 */
package com.gallerex.sdk

internal class SdkResultHolder7(
    val sdkResultRepository: SdkResultRepository
)
