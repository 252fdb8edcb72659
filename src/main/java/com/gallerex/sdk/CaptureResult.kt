/*
 * Sealed results of camera capture. A still picture carries an optional bitmap or capture error. A
 * video's defaults describe an idle recorder with zero duration and no file.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.ImageCaptureException

internal sealed interface CaptureResult {

    data class TakePictureUseCaseResult(
        val bitmap: Bitmap?,
        val exception: ImageCaptureException?
    ) : CaptureResult

    data class VideoCaptureUseCaseResult(
        val durationMs: Long = 0L,
        val state: VideoRecorder.RecordingState = VideoRecorder.RecordingState.IDLE,
        val videoUri: Uri? = null,
    ) : CaptureResult
}
