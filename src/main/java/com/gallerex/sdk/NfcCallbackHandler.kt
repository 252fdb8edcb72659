/*
 * Turns NFC reader callbacks into navigation. A completed read opens the next stage with the
 * reader results, a cancel goes back, and an error returns to the NFC stage. NFC is stopped after
 * completion or error, but not on cancel.
 */
package com.gallerex.sdk

import android.app.Activity
import android.util.Log
import com.gallerex.sdk.nfc_plugin.NFCState
import com.gallerex.sdk.nfc_plugin.NfcCallback
import com.gallerex.sdk.nfc_plugin.stopNFC

internal class NfcCallbackHandler(
  private val activity: Activity,
  private val owner: NfcStageViewModel,
) : (NfcCallback) -> Unit {
  override fun invoke(callback: NfcCallback) = handleNfcCallback(callback)

  fun handleNfcCallback(callback: NfcCallback) {
    when (callback.nfcState) {
      NFCState.COMPLETED -> {
        Log.d("GalleRexSDK", "NFC Capture -> Success")
        owner.openStage(callback.readerResults)
        stopNFC(activity)
      }

      NFCState.CANCELLED -> {
        BaseViewModel.navigateBack()
      }

      NFCState.ERROR -> {
        Log.e("GalleRexSDK", "NFC Capture -> Error: ${callback.errorString}")
        owner.navigateToNfcStage()
        stopNFC(activity)
      }

      else -> Unit
    }
  }
}
