package com.gallerex.sdk

/**
 * Route of the do-not-accept-user-concern dialog.
 */
internal object DoNotAcceptUserConcernDialog : NavDestinationRoute("do_not_accept_user_concern_dialog", emptyList())
