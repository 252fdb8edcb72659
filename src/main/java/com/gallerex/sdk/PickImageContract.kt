/*
 * Asks the system to let the user pick one local image and returns its Uri, or null when nothing
 * is picked.
 */
package com.gallerex.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

internal class PickImageContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }
    }
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result code other than OK gives null, and so does an OK result that carries no data.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
