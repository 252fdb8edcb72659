/*
 * Immutable ViewData for the document scanner, bundling document details, latest image analysis,
 * visible controls and capture setup.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

internal data class DocumentScannerViewData(
    val documentType: DocumentType,
    val documentSide: CameraFacing?,
    val documentCountry: Country,
    val imageAnalyzingResult: StateSource,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val scannerMode: CaptureType,
    val scannerMediator: CameraPreviewController?
) : ViewData()
