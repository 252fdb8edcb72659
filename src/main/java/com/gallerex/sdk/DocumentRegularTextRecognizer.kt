/*
 * Checks whether recognized text fills a target area on screen. recognize takes an ML Kit Text
 * result, scales each block's bounding box from preview to view coordinates, and unions the boxes
 * that touch the target rectangle. It reports Success when that union spans 60–100% of the
 * target's height and width. The lazily created recognizer client is shared through the companion
 * object; recognize itself does not call it.
 */
package com.gallerex.sdk

import com.gallerex.sdk.ImageGeometryUtils.scaleRect
import android.graphics.Rect
import android.util.Size
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

internal class DocumentRegularTextRecognizer : AbstractResult<DocumentRegularTextRecognizer.DocumentRegularTextRecognizerResult>() {
    data class DocumentRegularTextRecognizerResult(
        val resultRectList: List<Rect>,
        internal val imageRecognizerState: StateSource.State,
    ) : ImageRecognizerStateHolder(imageRecognizerState)

    companion object {
        val recognizer by lazy {
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        }

        fun recognize(
            text: Text,
            previewSize: Size,
            viewSize: Size,
            targetRect: Rect
        ): DocumentRegularTextRecognizerResult {
            val rectList =
                text.textBlocks.filter { it.boundingBox != null }.map { it.boundingBox!! }
                    .map { it.scaleRect(previewSize, viewSize, false) }

            // Union of all text blocks that intersect the target area
            val unionRect = rectList
                .filter { Rect.intersects(targetRect, it) }
                .let {
                    // Copying the first rect keeps union from changing an element of rectList;
                    // with no intersecting block the result is an empty Rect, which fails the size
                    // check.
                    it.firstOrNull()?.let { first -> Rect(first) }?.apply {
                        it.drop(1).forEach { rect ->
                            union(rect)
                        }
                    } ?: Rect()
                }

            // The union is appended last, so the returned list holds every scaled block box
            // followed by the union.
            val resultRectList = rectList as MutableList<Rect>
            resultRectList.add(unionRect)

            // For a target 500 tall, heightRange is 300..500: a union 320 tall passes, one 520
            // tall fails; width follows the same rule.
            val heightRange = (targetRect.height() * 0.6).toInt()..targetRect.height()
            val widthRange = (targetRect.width() * 0.6).toInt()..targetRect.width()

            val recognizedText = (unionRect.height() in heightRange && unionRect.width() in widthRange)

            val number = if (recognizedText) {
                DocumentRegularTextRecognizerResult(resultRectList, StateSource.State.Success)
            } else {
                DocumentRegularTextRecognizerResult(resultRectList, NavigationRoute.DefaultRoute)
            }
            return number
        }
    }
}
