/*
 * Holds an SdkResultRepository as a public read-only property.
 */
package com.gallerex.sdk

internal class SdkResultHolder2(
    val sdkResultRepository: SdkResultRepository,

    )
