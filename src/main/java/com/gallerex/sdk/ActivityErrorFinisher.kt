package com.gallerex.sdk

import android.app.Activity
import android.util.Log
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result

/**
 * Logs the error, reports it as the SDK result and finishes the SDK flow.
 */
fun Activity.finishWithError(errorCode: GalleRexErrorCode, errorMessage: String) {
    Log.e("GalleRexSDK", "finishWithError() -> $errorCode: $errorMessage")
    // The error goes to the capture session service before the flow finishes, so it is recorded
    // first.
    ServiceLocator.getPrimaryService().setError(Result.Error(errorCode, errorMessage))
    GalleRexSdk.SdkResultContract.finishSdkFlow(this)
}
