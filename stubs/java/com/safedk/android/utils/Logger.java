// Stand-in for SafeDK's Logger (injected by AppLovin's SafeDK build plugin, not served by any
// registry): the debug log calls the plugin left in the sources.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
