package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.annotation.StringRes

/**
 * Pairs a frame with its optional local check result and the document's name resource.
 */
data class ScannerQualityCheckerData(
    val bitmap: Bitmap,
    val localCheckingResult: FrameProcessor.ManualCaptureState?,
    @StringRes val documentNameStringId: Int,
)
