/*
 * Holds the SdkResultRepository passed in and exposes it unchanged.
 */
package com.gallerex.sdk

class SetResultError(
    val sdkResultRepository: SdkResultRepository
)
