/*
 * Wraps one SdkResultRepository so it can be passed around as a single value.
 */
package com.gallerex.sdk

internal class RepositoryHolder(
    val sdkResultRepository: SdkResultRepository
)
