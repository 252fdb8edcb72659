/*
 * Keeps capture status in memory: one overall status value, plus one value per DocumentKey held in
 * a map. The status reads 0 until it is first set. A key that was never stored also reads 0.
 * Setting a value for a key that is already stored overwrites the earlier value.
 */
package com.gallerex.sdk

internal class InMemoryDocumentMetaInfoStore : CameraCaptureListener {
    private var status: Int = 0
    private val lastIdCaptureStatusByDocumentKey = mutableMapOf<DocumentKey, Int>()

    override fun getStatus(): Int = status

    override fun setStatus(status: Int) {
        this.status = status
    }

    override fun getPositionFor(documentMetaInfoModel: DocumentKey): Int {
        return lastIdCaptureStatusByDocumentKey[documentMetaInfoModel] ?: 0
    }

    override fun setPositionFor(
        documentMetaInfoModel: DocumentKey,
        status: Int,
    ) {
        lastIdCaptureStatusByDocumentKey[documentMetaInfoModel] = status
    }
}
