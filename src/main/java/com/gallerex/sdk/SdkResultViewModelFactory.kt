/*
 * Holds an SdkResultRepository passed in at construction and declares no other members.
 */
package com.gallerex.sdk

internal class SdkResultViewModelFactory(
    val sdkResultRepository: SdkResultRepository,
) {
}
