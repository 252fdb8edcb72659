/*
 * Holds an SDK result repository and adds nothing of its own.
 */
package com.gallerex.sdk

internal class SdkResultStore(val sdkResultRepository: SdkResultRepository)
