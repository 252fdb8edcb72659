/*
 * Turns ML Kit face detections into face-part rectangles in output coordinates and a recognizer
 * state for one frame. analyzeFaces takes the first detected face and scales its bounding box and
 * a box around each landmark. It then checks, in order, for no face, a face box larger than the
 * target rectangle, a face box too small for it, and more than one face. Only a single face that
 * passes these checks reaches analyzeSingleFace. That function requires the face box to lie inside
 * the target, then compares the eye and nose boxes according to FaceCropMode to pick a success or
 * head-position state.
 */
package com.gallerex.sdk

import com.gallerex.sdk.ImageGeometryUtils.scaleRect
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import kotlin.math.abs

internal class FaceImageAnalyzer(
    private val mode: FaceCropMode,
) : AbstractResult<FaceImageAnalyzer.FaceImageAnalyzingResult>() {

    /**
     * Built on first access as an ML Kit client in fast performance mode, with all landmarks and
     * classifications enabled.
     */
    val faceDetector: FaceDetector by lazy {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
        FaceDetection.getClient(options)
    }

    /**
     * SIMPLE only distinguishes level eyes from vertically overlapping eyes. FULL further maps an
     * overlapping result to a left, right or center head position.
     */
    internal enum class FaceCropMode {
        FULL, SIMPLE
    }

    /**
     * Pairs the parts built for a frame with the state chosen for it. Every branch except the
     * no-face branch returns the scaled parts along with the state.
     */
    internal data class FaceImageAnalyzingResult(
        val facePartList: List<FacePart>,
        val imageRecognizerState: StateSource.State
    ) : ImageRecognizerStateHolder(imageRecognizerState)

    companion object {

        internal fun FaceImageAnalyzer.analyzeFaces(
            faces: List<Face>,
            imageSize: Size,
            outputSize: Size,
            rect: Rect,
            isVerticalImage: Boolean
        ): FaceImageAnalyzer.FaceImageAnalyzingResult {
            // Only the first face supplies parts. Any extra faces matter only to the multiple-face
            // branch below.
            val face = faces.firstOrNull()
            val faceParts = mutableListOf<FacePart>()
            if (face != null) {
                faceParts.add(
                    FacePart.Scull(face.boundingBox.scaleRect(imageSize, outputSize, isVerticalImage))
                )
                // Each landmark is marked by a 60x60 box around its position
                faceParts.addAll(face.allLandmarks.map { landmark ->
                    val x = landmark.position.x.toInt()
                    val y = landmark.position.y.toInt()
                    // For a landmark at (100, 200), the box is (70, 170, 130, 230) in image
                    // pixels. scaleRect then maps it with the same sizes and orientation flag as
                    // the face box.
                    val landmarkRect = Rect(x - 30, y - 30, x + 30, y + 30).scaleRect(
                        imageSize,
                        outputSize,
                        isVerticalImage
                    )
                    // Landmark types without a case here, such as the mouth corners, become
                    // Unimportant and never feed the eye and nose checks.
                    when (landmark.landmarkType) {
                        FaceLandmark.MOUTH_BOTTOM -> FacePart.Mouth(landmarkRect)
                        FaceLandmark.LEFT_CHEEK -> FacePart.LeftCheek(landmarkRect)
                        FaceLandmark.LEFT_EAR -> FacePart.LeftEar(landmarkRect)
                        FaceLandmark.LEFT_EYE -> FacePart.LeftEye(landmarkRect)
                        FaceLandmark.NOSE_BASE -> FacePart.NoseBase(landmarkRect)
                        FaceLandmark.RIGHT_CHEEK -> FacePart.RightCheek(landmarkRect)
                        FaceLandmark.RIGHT_EAR -> FacePart.RightEar(landmarkRect)
                        FaceLandmark.RIGHT_EYE -> FacePart.RightEye(landmarkRect)
                        else -> FacePart.Unimportant(landmarkRect)
                    }
                })
            }
            // Branch order matters. The size checks run before the face count, so a frame with
            // several faces reports too large or too small, based on the first face, before it can
            // reach CancelledResult.
            return when {
                faces.isEmpty() -> FaceImageAnalyzer.FaceImageAnalyzingResult(
                    facePartList = emptyList(),
                    imageRecognizerState = AnalysisResult.IdleResult
                )

                // A face box whose area is larger than the target rectangle's area gives
                // FailureResult, with the parts kept.
                isFaceTooLarge(faceParts, rect = rect) -> FaceImageAnalyzer.FaceImageAnalyzingResult(
                    facePartList = faceParts,
                    imageRecognizerState = AnalysisResult.FailureResult
                )

                // A face whose area times 1.8 does not exceed the target area gives SuccessResult.
                isFaceTooSmall(faceParts, rect = rect) -> FaceImageAnalyzer.FaceImageAnalyzingResult(
                    facePartList = faceParts,
                    imageRecognizerState = AnalysisResult.SuccessResult
                )

                faces.size > 1 -> FaceImageAnalyzer.FaceImageAnalyzingResult(
                    facePartList = faceParts,
                    imageRecognizerState = AnalysisResult.CancelledResult
                )

                else -> analyzeSingleFace(mode = this.mode, faceRectList = faceParts, targetRect = rect)
            }
        }

        /**
         * Applies containment and size checks to the scaled parts, then uses the eye and nose
         * boxes to choose the state for the given mode.
         */
        private fun analyzeSingleFace(
            mode: FaceCropMode,
            faceRectList: List<FacePart>,
            targetRect: Rect,
        ): FaceImageAnalyzer.FaceImageAnalyzingResult {
            val skull = faceRectList.filterIsInstance<FacePart.Scull>().firstOrNull()

            // A missing face box, or one not fully inside the target, yields AnalyzingResult
            // before any size or pose check runs.
            if (skull == null || !targetRect.contains(skull.rect)) {
                return FaceImageAnalyzer.FaceImageAnalyzingResult(
                    facePartList = faceRectList,
                    imageRecognizerState = AnalysisResult.AnalyzingResult,
                )
            }

            if (isFaceTooSmall(faceRectList, rect = targetRect)) {
                return FaceImageAnalyzer.FaceImageAnalyzingResult(
                    facePartList = faceRectList,
                    imageRecognizerState = AnalysisResult.SuccessResult
                )
            }
            if (isFaceTooLarge(faceRectList, rect = targetRect)) {
                return FaceImageAnalyzer.FaceImageAnalyzingResult(
                    facePartList = faceRectList,
                    imageRecognizerState = AnalysisResult.FailureResult
                )
            }

            // Each part is null if the detector reported no such landmark. isNoseLevelWithEyes
            // treats any null as level.
            val (leftEye, rightEye, noseBase) = findKeyFaceParts(faceRectList)

            return when (mode) {
                FaceCropMode.SIMPLE -> {
                    // In SIMPLE mode a level result, including one with a missing eye or nose,
                    // yields AnalyzingResult. Vertically overlapping eye boxes yield Success.
                    val isFaceAnalyzing =
                        isNoseLevelWithEyes(
                            leftEye = leftEye,
                            noseBase = noseBase,
                            rightEye = rightEye
                        )
                    if (isFaceAnalyzing) {
                        FaceImageAnalyzer.FaceImageAnalyzingResult(
                            facePartList = faceRectList,
                            imageRecognizerState = AnalysisResult.AnalyzingResult
                        )
                    } else {
                        FaceImageAnalyzer.FaceImageAnalyzingResult(
                            facePartList = faceRectList,
                            imageRecognizerState = StateSource.State.Success
                        )
                    }
                }

                FaceCropMode.FULL -> {
                    when {
                        // isNoseLevelWithEyes returns false only when all three parts exist, so
                        // the !! dereferences here cannot throw. A nose whose right edge is at or
                        // left of the right eye's right edge gives Left. Because this case is
                        // tested before Right, a nose matching both tests reports Left.
                        !isNoseLevelWithEyes(
                            leftEye = leftEye,
                            noseBase = noseBase,
                            rightEye = rightEye
                        ) && noseBase!!.rect.right <= rightEye!!.rect.right ->
                            FaceImageAnalyzer.FaceImageAnalyzingResult(
                                facePartList = faceRectList,
                                imageRecognizerState = HeadPosition.Left
                            )

                        !isNoseLevelWithEyes(
                            leftEye = leftEye,
                            noseBase = noseBase,
                            rightEye = rightEye
                        ) && noseBase!!.rect.left >= leftEye!!.rect.left ->
                            FaceImageAnalyzer.FaceImageAnalyzingResult(
                                facePartList = faceRectList,
                                imageRecognizerState = HeadPosition.Right
                            )

                        // Overlapping eyes with the nose failing both edge tests give Center. Only
                        // a level result reaches the Success branch.
                        !isNoseLevelWithEyes(
                            leftEye = leftEye,
                            noseBase = noseBase,
                            rightEye = rightEye
                        ) -> {
                            FaceImageAnalyzer.FaceImageAnalyzingResult(
                                facePartList = faceRectList,
                                imageRecognizerState = HeadPosition.Center
                            )
                        }

                        else -> {
                            FaceImageAnalyzer.FaceImageAnalyzingResult(
                                facePartList = faceRectList,
                                imageRecognizerState = StateSource.State.Success
                            )
                        }
                    }
                }
            }
        }

        /**
         * Returns true when there is no face box, or when its area is larger than the target's.
         * For example, a 400x400 box in a 300x400 target gives 160000 > 120000, so it counts as
         * too large.
         */
        private fun isFaceTooLarge(list: List<FacePart>, rect: Rect): Boolean {
            val skull = list.filterIsInstance<FacePart.Scull>().firstOrNull()
            if (skull != null) {
                val outSquare = abs(rect.height() * rect.width())
                val subjectSquare = abs(skull.rect.height() * skull.rect.width())
                if (outSquare >= subjectSquare) return false
            }
            return true
        }

        /**
         * Returns false only when the face area times 1.8 exceeds the target area. With a 300x400
         * target (120000), a 200x250 box gives 90000 and counts as too small, while a 300x300 box
         * gives 162000 and does not. A missing face box also counts as too small.
         */
        private fun isFaceTooSmall(list: List<FacePart>, rect: Rect): Boolean {
            val skull = list.filterIsInstance<FacePart.Scull>().firstOrNull()
            if (skull != null) {
                val outSquare = abs((rect.height() * rect.width())).toDouble()
                val subjectSquare = abs(skull.rect.height() * skull.rect.width())

                if (outSquare < subjectSquare * 1.8) return false
            }
            return true
        }

        private fun findKeyFaceParts(
            list: List<FacePart>
        ): Triple<FacePart.LeftEye?, FacePart.RightEye?, FacePart.NoseBase?> {
            return Triple(
                list.filterIsInstance<FacePart.LeftEye>().firstOrNull(),
                list.filterIsInstance<FacePart.RightEye>().firstOrNull(),
                list.filterIsInstance<FacePart.NoseBase>().firstOrNull()
            )
        }

        /**
         * The nose is only checked for presence. The function returns false when the right eye's
         * top or bottom lies within the left eye's top-to-bottom range widened by 3 pixels, and
         * true otherwise or when any part is missing. For example, a left eye spanning 100 to 160
         * gives the range 97..163, which a right eye with top 150 falls into.
         */
        private fun isNoseLevelWithEyes(
            leftEye: FacePart.LeftEye?,
            noseBase: FacePart.NoseBase?,
            rightEye: FacePart.RightEye?
        ): Boolean {
            if (leftEye != null && rightEye != null && noseBase != null) {
                val noseInEyeRangeY = (leftEye.rect.top - 3)..(leftEye.rect.bottom + 3)
                if (rightEye.rect.top in noseInEyeRangeY || rightEye.rect.bottom in noseInEyeRangeY) return false
            }
            return true
        }
    }

    /**
     * Each subtype wraps one scaled rectangle, and its type tells the checks which landmark it is.
     * The first Scull in a list is used as the face box.
     */
    internal sealed class FacePart {
        abstract val rect: Rect

        data class Mouth(override val rect: Rect) : FacePart()
        data class LeftCheek(override val rect: Rect) : FacePart()
        data class LeftEar(override val rect: Rect) : FacePart()
        data class LeftEye(override val rect: Rect) : FacePart()
        data class NoseBase(override val rect: Rect) : FacePart()
        data class RightCheek(override val rect: Rect) : FacePart()
        data class RightEar(override val rect: Rect) : FacePart()
        data class RightEye(override val rect: Rect) : FacePart()
        data class Scull(override val rect: Rect) : FacePart()
        data class Unimportant(override val rect: Rect) : FacePart()
    }
}
