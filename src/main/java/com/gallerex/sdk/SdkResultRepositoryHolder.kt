/*
 * Wraps an SdkResultRepository so it can be handed around as one object.
 */
package com.gallerex.sdk

class SdkResultRepositoryHolder(val sdkResultRepository: SdkResultRepository)
