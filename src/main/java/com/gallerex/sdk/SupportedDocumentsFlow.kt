/*
 * Emits Loading, then asks the settings repository to verify the country code, and emits Success
 * or an Error built from the response.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class SupportedDocumentsFlow(
    private val apiServices: ApiSettingsHolder,
    countryCode: String,
) {
    private val countryCode = countryCode
    suspend operator fun invoke(collector: FlowCollector<DataState<Unit>>) {
        collector.emit(DataState.Loading())
        // This call runs before the try, so an exception it throws reaches the caller instead of
        // being mapped.
        val response = apiServices.apiSettingsRepository.verifyCode(countryCode)
        try {
            response.run {
                // The response is a pair: first is the success flag, second an optional message
                // that becomes an empty string when null.
                val result: DataState<Unit> = if (first) {
                    DataState.Success(Unit)
                } else {
                    DataState.Error(
                        error = BaseError.Common(
                            GalleRexErrorCode.Unknown,
                            errorMessage = second.orEmpty(),
                        )
                    )
                }
                collector.emit(result)
            }
        } catch (e: Exception) {
            reportException(e)
            val error = mapException(e)
            collector.emit(DataState.Error(error = error))
        }
    }
}
