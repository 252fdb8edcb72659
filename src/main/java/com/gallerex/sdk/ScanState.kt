/*
 * Scanner readiness: loading, ready, or failed with an error code and message.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode

sealed class ScanState {
    object Loading : ScanState()
    object Ready : ScanState()
    data class Error(val errorCode: GalleRexErrorCode, val errorMessage: String) : ScanState()
}
