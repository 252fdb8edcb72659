/*
 * Draws the auto-scan guide over a camera frame rect: an oval outline for some capture types, or
 * only the four corner brackets of a rectangle for others.
 */
package com.gallerex.sdk

import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

fun DrawScope.drawAutoScanIndicator(cameraViewMode: CaptureType, rect: Rect, indicatorColor: Color) {
    // Branches on enum ordinal, so reordering CaptureType changes which shape each mode gets;
    // ordinals outside 0..4 draw nothing.
    when (cameraViewMode.ordinal) {
        0, 1 -> drawOval(
            indicatorColor,
            topLeft = Offset(
                rect.left.toFloat(),
                rect.top.toFloat()
            ),
            size = Size(
                (rect.right - rect.left).toFloat(),
                (rect.bottom - rect.top).toFloat()
            ),
            alpha = 1f,
            style = Stroke(
                width = 10f
            )
        )
        2, 3, 4 -> {
            // The dash pattern runs along the perimeter so that only the corner brackets are drawn
            val cornerLength = (rect.height() / 3).toFloat()
            // Example: a 300x180 rect gives cornerLength 60, dash 120 and gap 180, so dash plus
            // gap spans the width, and dash plus (height - dash) spans the height; phase 60
            // centres each dash on a corner, giving 60px bracket arms.
            val dash = 2 * cornerLength
            val gap = rect.width() - dash
            drawRect(
                indicatorColor,
                topLeft = Offset(
                    rect.left.toFloat(),
                    rect.top.toFloat()
                ),
                size = Size(
                    (rect.right - rect.left).toFloat(),
                    (rect.bottom - rect.top).toFloat()
                ),
                alpha = 1f,
                style = Stroke(
                    width = 20f,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            dash,
                            gap,
                            dash,
                            rect.height() - dash,
                            dash,
                            gap,
                            dash,
                            rect.height() - dash
                        ),
                        cornerLength
                    )
                )
            )
        }
    }
}
