/*
 * Releases the wrapped ExoPlayer when the Compose effect that returned this result is disposed.
 */
package com.gallerex.sdk

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

internal class ExoPlayerDisposable(
  private val player: ExoPlayer,
) : DisposableEffectResult {
  override fun dispose() {
    player.release()
  }
}
