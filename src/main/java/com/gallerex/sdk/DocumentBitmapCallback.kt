/*
 * Forwards a bitmap and its rotation to the result repository's preview state, with null in
 * between.
 */
package com.gallerex.sdk

import android.graphics.Bitmap

internal object DocumentBitmapCallback : (Bitmap, Int) -> Unit {
    override fun invoke(bitmap: Bitmap, rotationDegree: Int) {
        AppComponent.nfcUseCases().setThirdPartyNFCResultFront.sdkResultRepository.setPreviewState(rotationDegree, null, bitmap)
    }
}
