/*
 * Sets the keep-screen-on window flag while this composable is in the composition and clears it
 * when it leaves.
 */
package com.gallerex.sdk

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Keeps the screen on / device awake while the composition is active.
 */
@Composable
fun KeepAwake() {
    val context = LocalContext.current
    // The Unit key runs the effect once on entry, not on every recomposition.
    DisposableEffect(Unit) {
        val hostActivity = context.findActivity()
        // With no activity found, window is null and both flag calls do nothing.
        val window = hostActivity?.window

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
