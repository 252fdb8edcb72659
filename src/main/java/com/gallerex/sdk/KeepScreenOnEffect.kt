/*
 * Clears the keep-screen-on flag from the window, when one is present, as the owning Compose
 * disposable effect is disposed.
 */
package com.gallerex.sdk

import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.runtime.DisposableEffectResult

internal class KeepScreenOnEffect(
    private val window: Window?
) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }
}
