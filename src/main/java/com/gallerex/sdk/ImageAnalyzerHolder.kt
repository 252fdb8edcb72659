/*
 * Turns each CameraX frame into a result from the image processor and publishes non-null results
 * on a shared flow. The analyzer launches one coroutine per frame in the given scope, wraps the
 * media image with its rotation for ML Kit, and works out the crop rectangle and normalized size
 * from the first frame only. Later frames reuse both values. The frame is closed in finally so
 * CameraX can deliver the next one.
 */
package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ImageAnalyzerHolder<T : StateSource>(
    private val previewViewSize: Size,
    private val transformer: CaptureType?,
    private val asyncImageAnalyzer: ImageProcessor<T>,
    private val coroutineScope: CoroutineScope
) {
    private lateinit var targetRect: Rect
    private lateinit var normalizedScanAreaSizes: Size
    val resultFlow = MutableSharedFlow<T>()
    val analyzer: ImageAnalysis.Analyzer by lazy {
        ImageAnalysis.Analyzer { AnalyzerFactory.analyzeImage(this, it) }
    }
    private object AnalyzerFactory {
        fun <T : StateSource> analyzeImage(
            owner: ImageAnalyzerHolder<T>,
            imageProxy: ImageProxy
        ) {
            owner.coroutineScope.launch {
                try {
                // Returning here still runs the finally block, so a frame without an image is
                // closed too.
                val image = imageProxy.image ?: return@launch
                val inputImage = InputImage.fromMediaImage(
                    image,
                    imageProxy.imageInfo.rotationDegrees
                )
                if (!owner::targetRect.isInitialized)
                    owner.targetRect = ImageGeometryUtils.cropRectFor(
                        imageProxy,
                        owner.previewViewSize,
                        owner.transformer
                    )
                if (!owner::normalizedScanAreaSizes.isInitialized) {
                    owner.normalizedScanAreaSizes =
                        ImageGeometryUtils.inputImageSize(inputImage, imageProxy)
                }
                val result = owner.asyncImageAnalyzer.process(
                    owner.targetRect,
                    owner.previewViewSize,
                    owner.normalizedScanAreaSizes,
                    mediaImage = inputImage
                )
                // With no replay or buffer, emit suspends until every current collector takes the
                // value, and it is dropped when nobody collects.
                if (result != null) owner.resultFlow.emit(result)
                } finally {
                    imageProxy.close()
                }
            }
        }
    }
}
