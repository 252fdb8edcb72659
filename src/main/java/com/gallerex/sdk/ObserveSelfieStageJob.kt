/*
 * Schedules the automatic step from selfie scanning to quality checking after a fixed delay, using
 * the view model's scopes and its saved navigation data.
 */
package com.gallerex.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ObserveSelfieStageJob(
    val scope: CoroutineScope,
    val delayMillis: Long,
    val session: SelfieViewModel) {
    // After the delay, moves from the selfie scanner to the quality checker unless cancelled meanwhile.
    fun start(): Job =
        scope.launch {
            delay(delayMillis)
            // delay throws if the job is cancelled during the wait, so this check only catches a
            // cancellation that arrives as the delay ends.
            if (isActive) {
                session.scopeContext.cancelChildren()
                SelfiePhotoStageRoute.SelfiePhotoQualityCheckerRoute
                    .navigate(
                        BaseViewModel.navHostController,
                        session.savedStateHandle.decodeNavData(SelfiePhotoStageNavigationData.serializer())
                    )
                session.backgroundContext.cancelChildren()
            }
        }
}
