/*
 * Navigation payload for the image quality zoom screen that names which preview to show. The fixed
 * serial names keep the encoded identifiers independent of the Kotlin class names.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData")
data class ImageQualityCheckerZoomScreenNavigationData(
    val previewType: PreviewType,
) : NavigationData() {
    @Serializable
    @SerialName("com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData.PreviewType")
    enum class PreviewType {
        DOCUMENT,
        PROOF_OF_ADDRESS,
        SELFIE_PHOTO,
    }
}
