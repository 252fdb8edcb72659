/*
 * Holds a video file Uri with guidance steps paired to Long values.
 */
package com.gallerex.sdk

import android.net.Uri

internal data class SelfieVideoQualityCheckerViewData(
    val videoFileUri: Uri,
    val challengesTimeList: List<Pair<GuidanceStep, Long>>
)
