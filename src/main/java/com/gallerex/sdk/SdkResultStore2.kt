/*
 * Holds a SdkResultRepository and returns it through a read-only property.
 */
package com.gallerex.sdk

internal class SdkResultStore2(private val sdkResultRepository: SdkResultRepository) {
    val repository get() = sdkResultRepository
}
