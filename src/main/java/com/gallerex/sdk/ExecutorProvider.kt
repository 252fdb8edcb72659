package com.gallerex.sdk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/**
 * The main-thread executor CameraX callbacks run on.
 */
internal object ExecutorProvider {
    fun getExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}

/**
 * The activity behind a (possibly wrapped) context, or null when there is none.
 */
internal fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
