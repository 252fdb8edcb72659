/*
 * Binds a camera to a lifecycle with up to three CameraX use cases: a capture use case the
 * subclass supplies, a preview shown in the given PreviewView, and a frame analyzer added only
 * when CameraUtils allows it for the mode. The analysis use case is the only state shared between
 * bindCamera and clearAnalyzer.
 */
package com.gallerex.sdk

import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

abstract class CameraPreviewController(
    val cameraViewMode: CaptureType,
    private val analyzer: ImageAnalysis.Analyzer
) : CaptureAction {
    /**
     * Set only by bindCamera, so clearAnalyzer does nothing if called before it.
     */
    private lateinit var imageAnalysisUseCase: ImageAnalysis
    fun bindCamera(previewView: PreviewView, coroutineScope: CoroutineScope, lifecycleOwner: LifecycleOwner) {
        val context = previewView.context
        // Without a view viewport, a 1080x1920 view gives Rational(1080, 1920) with no rotation.
        val viewPort = previewView.viewPort ?: ViewPort.Builder(Rational(previewView.width, previewView.height), Surface.ROTATION_0).build()
        val executor = ExecutorProvider.getExecutor(context)


        // While the analyzer is busy, older frames are dropped and only the latest is kept.
        imageAnalysisUseCase = ImageAnalysis.Builder()
            .setTargetResolution(Size(720, 1280))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .build()
            .also {
                it.setAnalyzer(executor, analyzer)
            }

        val surfaceProvider = previewView.surfaceProvider

        val previewUseCase = Preview.Builder().build()

        previewUseCase.setSurfaceProvider(surfaceProvider)

        // The first two capture modes use the front camera, the rest the back camera.
        val cameraSelector = when (cameraViewMode.ordinal) {
            // A mode with an ordinal above 4 throws here, before anything is bound.
            0, 1 -> CameraSelector.DEFAULT_FRONT_CAMERA
            2, 3, 4 -> CameraSelector.DEFAULT_BACK_CAMERA
            else -> throw NoWhenBranchMatchedException()
        }

        // Binding waits on the camera provider, so bindCamera returns before the camera is bound.
        coroutineScope.launch {
            val useCaseGroup = UseCaseGroup.Builder()
                .apply {
                    addUseCase(createCameraUseCase(previewView).createUseCase())
                    addUseCase(previewUseCase)
                    setViewPort(viewPort)
                    // When the mode is unsupported, the analyzer is still set but no frames reach
                    // it.
                    if (CameraUtils.isCameraSupported(context, cameraViewMode)) {
                        addUseCase(imageAnalysisUseCase)
                    }
                }.build()

            val cameraProvider: ProcessCameraProvider = ProcessCameraProvider.getInstance(context).await()

            // Ensures only this group stays bound after repeated binds.
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                useCaseGroup
            )
        }
    }

    internal abstract fun createCameraUseCase(previewView: PreviewView): UseCaseProvider<out CaptureResult>
    fun clearAnalyzer(){
        if(this::imageAnalysisUseCase.isInitialized)
        imageAnalysisUseCase.clearAnalyzer()
    }
}
