/*
 * Wraps an SdkResultRepository given at construction and keeps it private.
 */
package com.gallerex.sdk

class SdkResultHandler(
    private val sdkResultRepository: SdkResultRepository
)
