/*
 * Base for navigation routes that hands the route text and its arguments to NavDestinationRoute,
 * with one shared default argument; NfcDocumentStepGuidance appends that argument's path to its
 * route.
 */
package com.gallerex.sdk

import androidx.navigation.NamedNavArgument

internal abstract class NavRoute(
    unsanitizedRoute: String,
    arguments: List<NamedNavArgument> =
        listOf(SdkNavArgDefaults.defaultArg.namedNavArg)
) : NavDestinationRoute(
    unsanitizedRoute, arguments
) {
    object NfcDocumentStepGuidance :
        NavRoute("nfc_document_step_guidance" + SdkNavArgDefaults.defaultArg.path)
}
