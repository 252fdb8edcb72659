/*
 * Bundles a selfie video's id, challenge timings, local file and upload address.
 */
package com.gallerex.sdk

import android.net.Uri

data class SelfieVideoResult(
    val videoChallengeVideoId: String,
    val challengesTimeList: List<Pair<SdkMarker, Long>>,
    val videoFileUri: Uri,
    val videoUploadUrl: Uri
)
