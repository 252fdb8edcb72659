/*
 * Holds a passport outline's position and size as x, y, width and height floats.
 */
package com.gallerex.sdk

data class PassportShapeCoordinates(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
)
