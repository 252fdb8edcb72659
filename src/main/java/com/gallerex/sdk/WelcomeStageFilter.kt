package com.gallerex.sdk

import com.gallerex.sdk.common.data.Stage
import kotlinx.coroutines.flow.FlowCollector

internal class WelcomeStageFilter<T>(
    private val collector: FlowCollector<Unit>,
    private val viewModel: StagesViewModel,
    private val stagesList: List<Stage>
) : FlowCollector<T> {
    /**
     * The value must be an CustomImageSource; any other type makes the cast throw. The welcome stage is null
     * when the list has none.
     */
    override suspend fun emit(value: T) {
        viewModel.updateViewState(
            bottomBarLogo = value as CustomImageSource,
            isLoading = false,
            data = StageNavigator.stages.filterIsInstance<Stage.DefaultStage.Welcome>()
                .firstOrNull().let { welcome -> WelcomeRoadmapViewData(welcome, stagesList) }
        )
        // Unit is emitted downstream only after the view state has been updated.
        collector.emit(Unit)
    }
}
