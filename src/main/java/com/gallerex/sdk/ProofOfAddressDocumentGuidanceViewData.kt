/*
 * Pairs a document name string id with an upload-from-disk flag.
 */
package com.gallerex.sdk

data class ProofOfAddressDocumentGuidanceViewData(
    val documentNameStringId: Int,
    val isUploadFromDiskEnabled: Boolean,
)
