/*
 * Holds an SdkResultRepository privately and exposes no members itself.
 */
package com.gallerex.sdk

internal class SdkResultProvider(
    private val sdkResultRepository: SdkResultRepository
)
