package com.gallerex.sdk

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.StateSource.State.Cancelled
import com.gallerex.sdk.StateSource.State.Success
import com.gallerex.sdk.StateSource.State.Failure
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs text and face recognition on one frame at the same time and merges them into one result.
 * Also updates the count of successful frames in a row on captureResults.
 */
internal suspend fun CoroutineScope.detectFrame(
    captureResults: CaptureResults,
    bounds: Rect,
    image: InputImage,
    imageSize: Size,
    previewSize: Size,
): CaptureResults.DocumentImageAnalyzingResult {
    val getTextResults = async {
        withContext(Dispatchers.Unconfined) {
            slowScan(image, imageSize, previewSize, Rect(bounds))
        }
    }

    val getObjectResult = async {
        val fastEnabled = captureResults.enabled

        // When fast detection is off, an empty Rect with Success stands in for the face result, so
        // only text recognition decides the state.
        if (fastEnabled) {
            withContext(Dispatchers.Unconfined) {
                detectFacesSuspend(image, imageSize, previewSize, Rect(bounds))
            }
        } else {
            DocumentFacePhotoRecognizer.DocumentFacePhotoRecognizerResult(Rect(), Success)
        }
    }

    val faceRecognizerResult = getObjectResult.await()
    val textRecognizerResult = getTextResults.await()
    // The face rect is always added after all the text rects.
    val rect = textRecognizerResult.resultRectList + faceRecognizerResult.resultRect

    // Cancelled wins, then the first recognizer that did not succeed
    val state = when {
        faceRecognizerResult.imageRecognizerState == Cancelled -> Cancelled
        textRecognizerResult.imageRecognizerState == Cancelled -> Cancelled
        faceRecognizerResult.imageRecognizerState != Success -> faceRecognizerResult.imageRecognizerState
        textRecognizerResult.imageRecognizerState != Success -> textRecognizerResult.imageRecognizerState
        else -> Success
    }

    val results = CaptureResults.DocumentImageAnalyzingResult(bounds, rect, state, null)
    // frameCount counts successful frames in a row; any other state resets it to 0.
    if (results.recognizerState == Success) captureResults.frameCount++
    else captureResults.frameCount = 0

    // Once enough good frames came in a row, the result keeps the rects but reports Failure, the
    // capture signal. frameCount has already been updated from the real state.
    if (CaptureResults.hasReachedFrameLimit(captureResults)) return CaptureResults.DocumentImageAnalyzingResult(
        results.targetRect,
        results.resultRectList,
        Failure,
        results.bitmap
    )
    return results
}
