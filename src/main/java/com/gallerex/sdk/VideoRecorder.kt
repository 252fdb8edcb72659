/*
 * Records video with audio from a CameraX VideoCapture use case into a temporary file and
 * publishes progress through stateFlow. createUseCase hands out the use case to bind, and
 * startRecording begins a recording into a fresh temp file. Each recording event goes to
 * onRecordEvent, which maps it through mapEventToState and emits the duration, the state and, on
 * Finalize, the output URI.
 */
package com.gallerex.sdk

import android.util.Log
import androidx.camera.core.UseCase
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class VideoRecorder(previewView: PreviewView) : UseCaseProvider<CaptureResult.VideoCaptureUseCaseResult> {
    private val context = previewView.context
    private val executor = ExecutorProvider.getExecutor(context)
    private val videoCapture: VideoCapture<Recorder>
    private var recording: Recording? = null
    /**
     * Assigning any value stops and drops the current recording. The field is set first, so the
     * Finalize event that follows sees the new flag.
     */
    var externalError: Boolean = false
        set(value) {
            field = value
            if (recording != null) {
                recording!!.stop()
                recording = null
            }
        }
    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never fails and each new collector gets the latest
     * state at once. The flow starts as IDLE, with 0 ms and no URI.
     */
    val stateFlow: MutableSharedFlow<CaptureResult.VideoCaptureUseCaseResult> = run {
        val sharedFlow = MutableSharedFlow<CaptureResult.VideoCaptureUseCaseResult>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        sharedFlow.tryEmit(CaptureResult.VideoCaptureUseCaseResult(0, VideoRecorder.RecordingState.IDLE, null))
        sharedFlow
    }

    enum class RecordingState {
        IDLE, IN_PROGRESS, FINISHED, ERROR
    }

    init {
        // SD is tried first, then HD, then FHD. If the camera supports none of these, the fallback
        // takes the closest quality below SD, or one above SD if nothing lower exists.
        val qualities = listOf(Quality.SD, Quality.HD, Quality.FHD)
        val qualitySelector = QualitySelector.fromOrderedList(
                qualities, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
        )

        val recorder = Recorder.Builder().setExecutor(executor).setQualitySelector(qualitySelector).build()
        videoCapture = VideoCapture.withOutput(recorder)
    }

    override fun createUseCase(): UseCase {
        return videoCapture
    }

    /**
     * Pause still counts as IN_PROGRESS. Finalize becomes ERROR when the recorder reports an error
     * or externalError is set. A null event or an unlisted event gives IDLE.
     */
    private fun mapEventToState(event: VideoRecordEvent?): RecordingState {
        val state = when {
            (event is VideoRecordEvent.Start) -> VideoRecorder.RecordingState.IN_PROGRESS
            (event is VideoRecordEvent.Resume) -> VideoRecorder.RecordingState.IN_PROGRESS
            (event is VideoRecordEvent.Status) -> VideoRecorder.RecordingState.IN_PROGRESS
            (event is VideoRecordEvent.Pause) -> VideoRecorder.RecordingState.IN_PROGRESS
            (event is VideoRecordEvent.Finalize) -> if (event.hasError() || externalError) VideoRecorder.RecordingState.ERROR else VideoRecorder.RecordingState.FINISHED
            else -> VideoRecorder.RecordingState.IDLE
        }
        // On an ERROR finalize the partial temp file is deleted. If the error code is 8,
        // startRecording runs at once, before the ERROR state is emitted.
        if ((state == VideoRecorder.RecordingState.ERROR) && (event is VideoRecordEvent.Finalize)) {
            Log.e("VIDEO CAPTURE", "ERROR: ${event.error}, output options: ${event.outputOptions} => FINISHED WITH EXTERNAL ERROR: $externalError")
            TempFileHolder.deleteTempFile()
            if (event.error == 8) startRecording()
        }
        return state
    }

    fun startRecording() {
        val videoCaptureOutput = videoCapture.output
        try {
            // Removes the previous recording's file; the catch covers the case where no earlier
            // temp file exists.
            TempFileHolder.tempFile.delete()
        } catch (e: Exception) {
            // no previous temp file to remove
        }
        TempFileHolder.tempFile = File.createTempFile("comp_vid_check", null).apply { deleteOnExit() }
        // 20971520 bytes is 20 × 1024 × 1024, which caps the output file at 20 MiB.
        val fileOutputOptions =
            FileOutputOptions.Builder(TempFileHolder.tempFile)
                .setFileSizeLimit(20971520L)
                .build()
        // Audio is enabled, so the app needs the record-audio permission. The handle is kept so
        // that externalError can stop the recording.
        recording =
            videoCaptureOutput.prepareRecording(context, fileOutputOptions).withAudioEnabled().start(executor) { event ->
                onRecordEvent(this, event)
            }
    }
    private companion object {
        private fun onRecordEvent(videoRecorder: VideoRecorder, event: VideoRecordEvent?) {
            // Nanoseconds are divided down to milliseconds, so 2,500,000,000 ns gives 2500 ms. A
            // null event or missing stats gives 0, and only Finalize carries an output URI.
            videoRecorder.stateFlow.tryEmit(CaptureResult.VideoCaptureUseCaseResult(
                    event?.recordingStats?.recordedDurationNanos?.div(
                        1000000
                    )
                        ?: 0L,
                videoRecorder.mapEventToState(event),
                if (event is VideoRecordEvent.Finalize) {
                    event.outputResults.outputUri
                } else {
                    null
                }
                ))
        }
    }
}
