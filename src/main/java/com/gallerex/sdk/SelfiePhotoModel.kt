/*
 * Carries base64-encoded image data with its format, JPG unless given.
 */
package com.gallerex.sdk

data class SelfiePhotoModel(
    val base64encodedData: String,
    val encodedDataType: EncodedDataType = EncodedDataType.JPG
) {
    enum class EncodedDataType {
        JPG, PNG
    }
}
