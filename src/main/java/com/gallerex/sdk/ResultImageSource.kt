/*
 * Serializable enum, CAMERA or DISK, encoded under the fixed serial name given.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.navigation.ResultImageSource")
internal enum class ResultImageSource {
    CAMERA,
    DISK
}
