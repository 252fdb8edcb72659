/*
 * Navigation destination for the image quality checker zoom screen. navigateToPreview serializes
 * the preview type to JSON and substitutes it for the literal {nav_data} placeholder in the route.
 * If the route lacked that placeholder, replace would leave it unchanged and navigation would
 * carry no data.
 */
package com.gallerex.sdk

import androidx.navigation.NavHostController
import kotlinx.serialization.json.Json

internal object QualityCheckerZoomScreen : NavDestinationRoute(
    routeName = "image_quality_checker_zoom_screen${SdkNavArgDefaults.defaultArg.path}",
    listOf(SdkNavArgDefaults.defaultArg.namedNavArg)
) {
    fun navigateToPreview(
        navHostController: NavHostController,
        previewType: ImageQualityCheckerZoomScreenNavigationData.PreviewType
    ) {
        navHostController.navigate(
            routeName.replace(
                "{nav_data}", Json.encodeToString(
                    ImageQualityCheckerZoomScreenNavigationData.serializer(),
                    ImageQualityCheckerZoomScreenNavigationData(previewType)
                )
            )
        )
    }
}
