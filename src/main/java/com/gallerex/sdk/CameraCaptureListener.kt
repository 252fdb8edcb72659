/*
 * Exposes an integer status and an integer position per document key, each readable and writable.
 */
package com.gallerex.sdk

internal interface CameraCaptureListener {
    fun getStatus(): Int
    fun setStatus(status: Int)
    fun getPositionFor(documentKey: DocumentKey): Int
    fun setPositionFor(documentKey: DocumentKey, position: Int)
}
