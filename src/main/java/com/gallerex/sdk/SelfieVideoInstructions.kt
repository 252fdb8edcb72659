/*
 * Groups a selfie video's id, upload link, locale and guidance challenges.
 */
package com.gallerex.sdk

import android.net.Uri
import java.util.Locale

internal data class SelfieVideoInstructions(
    val id: String,
    val uploadLink: Uri,
    val locale: Locale,
    val challenges: List<GuidanceStep>
)
