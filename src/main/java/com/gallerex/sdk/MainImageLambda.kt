package com.gallerex.sdk

import androidx.compose.runtime.Composable

@Composable
fun MainImage() {
    // Sized for a 1.8 aspect ratio, bounded by the runtime limit from
    // NfcCaptureGuidanceComposables.
    OverlaySizeResolver.calculateShortestEdge(
        aspectRatio = 1.8f,
        runtimeLimit = NfcCaptureGuidanceComposables.mainImageLambda
    )
}
