/*
 * Exposes settings as a StateFlow, an integer progress, a completion check and a suspending code
 * check.
 */
package com.gallerex.sdk

import kotlinx.coroutines.flow.StateFlow

internal interface VerificationStateSource {
    val stateFlow: StateFlow<ApiSettingsModel>
    val progress: Int
    fun isComplete(): Boolean
    suspend fun verifyCode(code: String): Pair<Boolean, String?>
}
