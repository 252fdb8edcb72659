/*
 * Carries a selfie-video custom stage as NavigationData; the fixed serial name identifies this
 * subtype when serialized.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.navigation.SelfieVideoStageNavigationData")
internal data class SelfieVideoStageNavigationData(val selfieVideo: Stage.CustomStage.SelfieVideo) :
  NavigationData()
