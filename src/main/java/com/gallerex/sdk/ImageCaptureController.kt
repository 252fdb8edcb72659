/*
 * Takes a still photo through CameraX and publishes the outcome as a flow. createUseCase hands out
 * the ImageCapture so the caller can bind it to a camera. capturePhoto then shoots, crops the
 * frame to match the PreviewView through CameraUtils, and emits either a bitmap or the capture
 * error on captureResults.
 */
package com.gallerex.sdk

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ImageCaptureController(
    private val previewView: PreviewView,
    private val cameraViewMode: CaptureType
) : UseCaseProvider<CaptureResult.TakePictureUseCaseResult> {
    private val imageCapture = ImageCapture.Builder().build()

    /**
     * With replay = 1, a collector that subscribes after the shot still receives the latest
     * result. DROP_OLDEST means tryEmit never fails, and an unread result is replaced by the newer
     * one.
     */
    val captureResults = MutableSharedFlow<CaptureResult.TakePictureUseCaseResult>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Returns the same ImageCapture every time, so capturePhoto acts on whichever instance the
     * caller bound.
     */
    override fun createUseCase(): UseCase = imageCapture

    fun capturePhoto(
        isManualMode: Boolean
    ) {
        val executor = ExecutorProvider.getExecutor(previewView.context)
        imageCapture.takePicture(
            executor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(imageProxy: ImageProxy) {
                    val croppedBitmap =
                        CameraUtils.cropToPreview(
                            imageProxy,
                            previewView,
                            cameraViewMode,
                            isManualMode
                        )
                    captureResults.tryEmit(
                        CaptureResult.TakePictureUseCaseResult(
                            croppedBitmap, null
                        )
                    )
                }

                // Failures are emitted with a null bitmap and the exception, so collectors see
                // errors on the same flow as images.
                override fun onError(exception: ImageCaptureException) {
                    captureResults.tryEmit(
                        CaptureResult.TakePictureUseCaseResult(
                            null,
                            exception
                        )
                    )
                }
            }
        )
    }
}
