/*
 * Holds a single SdkResultRepository and adds no behaviour.
 */
package com.gallerex.sdk

internal class SdkResultHolder9(
    val sdkResultRepository: SdkResultRepository,
)
