/*
 * Holds API settings in a state flow that verifyCode replaces with settings decoded from a code
 * string, and reads progress and completion from whatever settings are current. A decode failure
 * is logged and reported, then returned as false with its message.
 */
package com.gallerex.sdk

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ApiSettingsStore : VerificationStateSource {
    private val _state = MutableStateFlow(ApiSettingsModel())
    override val stateFlow: StateFlow<ApiSettingsModel> get() = _state.asStateFlow()
    override suspend fun verifyCode(code: String): Pair<Boolean, String> = withContext(Dispatchers.Unconfined) {
        try {
            var prevSettings: ApiSettingsModel
            // The compare-and-set loop retries until the swap succeeds, and decodeSettings runs
            // again on each retry; if decoding throws, the state stays unchanged.
            do {
                prevSettings = _state.value
            } while (!_state.compareAndSet(prevSettings, SettingsDecoder.decodeSettings(code)))
            Pair(true, "")
        } catch (e: Exception) {
            Log.e("GalleRexSDK", "fetchApiSettingsFromJwtToken(): FAILED due to ${e.localizedMessage}" )
            reportException(e)
            Pair(false, e.localizedMessage ?: "Unknown Error")
        }
    }

    override val progress: Int get() = _state.value.nfcReadAttempts.toInt()
    override fun isComplete(): Boolean = _state.value.isNFCEnabled
}
