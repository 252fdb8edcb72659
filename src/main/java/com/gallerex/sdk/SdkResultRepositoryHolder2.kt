/*
 * Wraps one SdkResultRepository in a read-only property of an internal class.
 */
package com.gallerex.sdk

internal class SdkResultRepositoryHolder2(
    val sdkResultRepository: SdkResultRepository
)
