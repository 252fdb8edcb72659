// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetection entry point (not served).
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(): FaceDetector = FaceDetector(FaceDetectorOptions.Builder().build())

    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
