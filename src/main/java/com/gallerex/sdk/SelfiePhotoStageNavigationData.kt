/*
 * Serializable navigation payload for a selfie photo stage, stored under a fixed serial name. The
 * image source defaults to CAMERA when it is omitted.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData")
internal data class SelfiePhotoStageNavigationData constructor(
    val selfiePhoto: Stage.CustomStage.SelfiePhoto,
    val resultImageSource: ResultImageSource = ResultImageSource.CAMERA
) : NavigationData()
