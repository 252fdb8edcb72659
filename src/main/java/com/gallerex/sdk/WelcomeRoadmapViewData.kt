/*
 * Pairs an optional Welcome stage with a list of stages, with equality and copy generated by the
 * data class.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Stage

internal data class WelcomeRoadmapViewData(
    val welcomeStage: Stage.DefaultStage.Welcome?,
    val stagesList: List<Stage>
)
