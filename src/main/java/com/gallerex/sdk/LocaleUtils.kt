package com.gallerex.sdk

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

/**
 * Switches the activity's resources to the given locale, so the SDK screens use the SDK language.
 */
object LocaleUtils {
    fun applyLocale(activity: Activity, locale: Locale) {
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
