package com.gallerex.sdk

import androidx.compose.runtime.Composable

/**
 * Re-invokes the selfie photo capture guidance main image
 */

class RecomposeUpdateLambda(private val changed: Int) {

    /**
     * Each invocation composes the guidance main image; changed has no effect on output.
     */
    @Composable
    operator fun invoke() {
        selfiePhotoCaptureGuidanceMainImage()
    }
}
