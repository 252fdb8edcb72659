// Stand-in for ML Kit face detection's com.google.mlkit.vision.face.FaceLandmark (com.google.mlkit:face-detection
// is not served). Only the members the GalleRex SDK reads.
package com.google.mlkit.vision.face

import android.graphics.PointF

class FaceLandmark(val landmarkType: Int, val position: PointF) {
    companion object {
        const val MOUTH_BOTTOM = 0
        const val LEFT_CHEEK = 1
        const val LEFT_EAR = 3
        const val LEFT_EYE = 4
        const val MOUTH_LEFT = 5
        const val NOSE_BASE = 6
        const val RIGHT_CHEEK = 7
        const val RIGHT_EAR = 9
        const val RIGHT_EYE = 10
        const val MOUTH_RIGHT = 11
    }
}
