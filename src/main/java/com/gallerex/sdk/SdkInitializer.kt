package com.gallerex.sdk

import android.content.Context

/**
 * Holds the application context for code that runs outside a composition; set by MainSdkActivity.
 */
object SdkInitializer {
    lateinit var appContext: Context
}
