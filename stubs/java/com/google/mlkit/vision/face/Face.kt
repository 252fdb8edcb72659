// Stand-in for ML Kit face detection's com.google.mlkit.vision.face.Face (not served): a detected face's
// bounding box in image coordinates and its landmarks.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face(val boundingBox: Rect, val allLandmarks: List<FaceLandmark>) {
    fun getLandmark(landmarkType: Int): FaceLandmark? = allLandmarks.firstOrNull { it.landmarkType == landmarkType }
}
