/*
 * Reads the stored selfie video result, or null, from the repository.
 */
package com.gallerex.sdk

class SelfieVideoResultProvider(
    private val sdkResultRepository: SdkResultRepository,
) {

    fun getResult(): SelfieVideoResult? = sdkResultRepository.getSelfieVideoResult()
}
