/*
 * Holds one SdkResultRepository, exposed as a read-only property.
 */
package com.gallerex.sdk

class ResultRepositoryHolder(val sdkResultRepository: SdkResultRepository)
