/*
 * Starts a timer coroutine that waits delayMillis and then, if it was not cancelled, stops the
 * view model's work, navigates to the next stage and stops scanning.
 */
package com.gallerex.sdk

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ScheduledCancelTask(
  private val scope: CoroutineScope,
  private val delayMillis: Long,
  private val viewModel: CameraViewModel
) {
  /**
   * Cancelling the returned Job before the delay ends skips all three actions, because delay
   * throws on cancellation.
   */
  fun schedule(): Job =
    scope.launch {
      delay(delayMillis)
      // Only act if this task was not cancelled while waiting
      if (isActive) {
        viewModel.workContext.cancelChildren()
        // Navigation is launched in viewModelScope rather than in this task's scope, so it does
        // not depend on this task continuing to run.
        viewModel.viewModelScope.launch { NavigateToStageCoroutine(viewModel)() }
        viewModel.scanContext.cancelChildren()
      }
    }
}
