/*
 * Holds one SdkResultRepository in a read-only property, with no other behaviour.
 */
package com.gallerex.sdk

internal class SdkResultRepositoryHolder4(val sdkResultRepository: SdkResultRepository)
