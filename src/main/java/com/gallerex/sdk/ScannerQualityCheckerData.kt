/*
 * Bundles a captured bitmap with its optional local analysis result and a document-name string
 * resource.
 */
package com.gallerex.sdk

import android.graphics.Bitmap
import androidx.annotation.StringRes

internal data class ScannerQualityCheckerData(
    val bitmap: Bitmap,
    val localCheckingResult: CaptureResults.DocumentImageAnalyzingResult?,
    @StringRes val documentNameStringId: Int,
)
