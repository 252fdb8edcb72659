/*
 * Holds one SdkResultRepository so it can be passed around as a single dependency.
 */
package com.gallerex.sdk

internal class SdkResultRepositoryWrapper(val sdkResultRepository: SdkResultRepository)
