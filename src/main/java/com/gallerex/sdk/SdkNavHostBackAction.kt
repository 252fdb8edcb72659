/*
 * Back-press callback that only logs a debug message naming the current route and performs no
 * navigation.
 */
package com.gallerex.sdk

import android.util.Log

internal class SdkNavHostBackAction(val navigator: NavDestinationRoute) : () -> Unit {
    override fun invoke() {
        logBackPressed()
    }

    fun logBackPressed() {
        Log.d("SDKNavHost", "addSdkScreenLocation(): ${navigator.routeName} -> onBackPressed")
    }
}
