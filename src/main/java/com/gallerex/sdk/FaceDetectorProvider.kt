/*
 * Returns an ML Kit face detector with default options, as a function object that can be passed to
 * lazy.
 */
package com.gallerex.sdk

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector

internal object FaceDetectorProvider : () -> FaceDetector {
    override fun invoke(): FaceDetector =
        FaceDetection.getClient()
}
