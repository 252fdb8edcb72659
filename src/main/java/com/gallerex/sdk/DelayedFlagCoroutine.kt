/*
 * Raises the flag for 800 ms; if the coroutine is cancelled during the delay, the flag stays true.
 */
package com.gallerex.sdk

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun delayedFlagCoroutine(flag: MutableState<Boolean>) {
    flag.value = true
    delay(800)
    flag.value = false
}
