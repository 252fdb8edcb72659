package com.gallerex.sdk

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

/**
 * Every route takes the default nav-data argument unless another list is given, and each route
 * name ends with the shared suffix.
 */
sealed class SelfiePhotoStageRoute(
    routeName: String,
    navArguments: List<NamedNavArgument> = listOf(SdkNavArgDefaults.navData().defaultArg)
) : NavRoute(routeName, navArguments) {

    fun navigate(
        navHostController: NavHostController,
        selfiePhotoStageNavigationData: SelfieArgs
    ) {
        // Puts the JSON-encoded args in place of the {nav_data} placeholder. If routeSuffix lacks
        // that exact text, replace leaves the route unchanged.
        navHostController.navigate(
            routeName.replace(
                "{nav_data}",
                Json.encodeToString(
                    SelfieArgs.serializer(),
                    selfiePhotoStageNavigationData
                )
            )
        )
    }

    object SelfiePhotoCaptureGuidanceRoute : SelfiePhotoStageRoute("selfie_photo_capture_guidance${SdkNavArgDefaults.navData().routeSuffix}")
    object SelfiePhotoPermissionCameraRoute : SelfiePhotoStageRoute("selfie_photo_permission_camera${SdkNavArgDefaults.navData().routeSuffix}")
    object SelfiePhotoPermissionDiskRoute : SelfiePhotoStageRoute("selfie_photo_permission_disk${SdkNavArgDefaults.navData().routeSuffix}")
    object SelfiePhotoScannerRoute : SelfiePhotoStageRoute("selfie_photo_scanner${SdkNavArgDefaults.navData().routeSuffix}")
    object SelfiePhotoQualityCheckerRoute : SelfiePhotoStageRoute("selfie_photo_quality_checker${SdkNavArgDefaults.navData().routeSuffix}")
}
