/*
 * Exposes the custom image source flow as a Flow<Unit>. Each collect subscribes upstream through a
 * WelcomeStageFilter, which updates the view model and emits Unit once per value.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Stage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WelcomeStageFlow(
    private val flow: Flow<CustomImageSource>,
    private val viewModel: StagesViewModel,
    private val stagesList: List<Stage>
) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(WelcomeStageFilter<CustomImageSource>(collector, viewModel, stagesList))
    }
}
