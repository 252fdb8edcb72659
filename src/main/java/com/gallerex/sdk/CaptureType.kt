package com.gallerex.sdk

/**
 * What the camera screen captures. Declaration order matters: CameraPreviewController and
 * CameraUtils pick the camera (0, 1 front; 2..4 back) and the crop ratio by ordinal.
 */
enum class CaptureType {
    SELFIE_PHOTO,
    SELFIE_VIDEO,
    DOCUMENT_SCANNER_OTHER,
    DOCUMENT_SCANNER_PASSPORT,
    PROOF_OF_ADDRESS_SCANNER,
}
