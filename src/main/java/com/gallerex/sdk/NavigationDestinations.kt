package com.gallerex.sdk

import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

/**
 * Routes of the selfie-video stage; each carries SelfieVideoStageNavigationData in "nav_data".
 */
internal sealed class NavigationDestinations(routeName: String) :
    NavRoute(routeName + SdkNavArgDefaults.defaultArg.path) {

    fun navigateWithData(navHostController: NavHostController, navigationData: SelfieVideoStageNavigationData) {
        navHostController.navigate(
            routeName.replace(
                "{nav_data}",
                Json.encodeToString(SelfieVideoStageNavigationData.serializer(), navigationData)
            )
        )
    }

    object SelfieVideoGuidanceDestination : NavigationDestinations("selfie_video_capture_guidance")
    /** Camera permission screen of the video stage. */
    object PermissionCameraDestination : NavigationDestinations("selfie_video_permission_camera")
    object PermissionMicDestination : NavigationDestinations("selfie_video_permission_mic")
    /** The video camera screen itself. */
    object SelfieVideoCameraDestination : NavigationDestinations("selfie_video_camera")
    /** The recorded video's quality check. */
    object SelfieVideoStepDestination : NavigationDestinations("selfie_video_quality_checker")
}
