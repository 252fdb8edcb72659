/*
 * Pairs a selfie bitmap with its optional local analysis result.
 */
package com.gallerex.sdk

import android.graphics.Bitmap

internal data class SelfiePhotoQualityCheckerViewData(
    val bitmap: Bitmap,
    val localCheckingResult: FaceSelfieAnalyzer.SelfiePhotoAnalyzingResult?,
)
