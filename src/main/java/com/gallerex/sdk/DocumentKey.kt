package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

/**
 * Identifies one uploaded image: document type, classification, issuing country and side.
 * Also the key of the per-document upload counters.
 */
internal data class DocumentKey(
    val documentType: DocumentType,
    val classification: DocumentCategory,
    val country: Country,
    val side: CameraFacing,
)
