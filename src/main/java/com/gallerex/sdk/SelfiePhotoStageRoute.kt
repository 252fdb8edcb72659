/*
 * Navigation routes for the selfie photo steps, each named by a prefix plus the shared default
 * argument path. Every route carries the default named argument unless a subclass passes its own
 * list. navigate fills the route pattern with the navigation data serialized as JSON and hands the
 * result to the NavHostController.
 */
package com.gallerex.sdk

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

internal sealed class SelfiePhotoStageRoute(
    routeName: String,
    navArguments: List<NamedNavArgument> = listOf(SdkNavArgDefaults.defaultArg.namedNavArg)
) : NavRoute(routeName, navArguments) {

    fun navigate(
        navHostController: NavHostController,
        selfiePhotoStageNavigationData: SelfiePhotoStageNavigationData
    ) {
        // Only the literal "{nav_data}" placeholder is replaced; a route name without it is
        // navigated to unchanged.
        navHostController.navigate(
            routeName.replace(
                "{nav_data}",
                Json.encodeToString(
                    SelfiePhotoStageNavigationData.serializer(),
                    selfiePhotoStageNavigationData
                )
            )
        )
    }

    object SelfiePhotoCaptureGuidanceRoute : SelfiePhotoStageRoute("selfie_photo_capture_guidance${SdkNavArgDefaults.defaultArg.path}")
    object SelfiePhotoPermissionCameraRoute : SelfiePhotoStageRoute("selfie_photo_permission_camera${SdkNavArgDefaults.defaultArg.path}")
    object SelfiePhotoPermissionDiskRoute : SelfiePhotoStageRoute("selfie_photo_permission_disk${SdkNavArgDefaults.defaultArg.path}")
    object SelfiePhotoScannerRoute : SelfiePhotoStageRoute("selfie_photo_scanner${SdkNavArgDefaults.defaultArg.path}")
    object SelfiePhotoQualityCheckerRoute : SelfiePhotoStageRoute("selfie_photo_quality_checker${SdkNavArgDefaults.defaultArg.path}")
}
