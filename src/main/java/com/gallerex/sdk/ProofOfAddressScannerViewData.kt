/*
 * Immutable proof-of-address scanner state: document type, optional side, country, analyzer state,
 * UI toggles, capture mode and an optional preview controller.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country

internal data class ProofOfAddressScannerViewData(
    val proofOfAddressType: DocumentType,
    val proofOfAddressSide: CameraFacing?,
    val proofOfAddressCountry: Country,
    val imageAnalyzingResult: StateSource,
    val showInstructions: Boolean,
    val showManualCaptureButton: Boolean,
    val scannerMode: CaptureType,
    internal val scannerMediator: CameraPreviewController?,
) : ViewData()
