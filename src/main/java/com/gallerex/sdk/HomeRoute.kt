package com.gallerex.sdk

/**
 * The cancel-verification dialog, opened by StageNavigator.navigateToEntry.
 */
internal object HomeRoute : NavDestinationRoute("cancel_verification_dialog", emptyList())
