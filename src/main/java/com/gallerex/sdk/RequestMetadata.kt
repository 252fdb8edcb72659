/*
 * Serializable metadata about the device, SDK and capture, which kotlinx.serialization encodes
 * under a fixed serial name.
 */
package com.gallerex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.data.remote.model.request.RequestMetadata")
internal data class RequestMetadata(
    val deviceType: String,
    val sourceIp: String,
    val sdkSource: String,
    val sdkVersion: String,
    val captureMethod: String,
    val cameraName: String,
    val system: AndroidVersion
) {
    /**
     * Fills in the fixed device type, SDK source and SDK version, so callers supply only the
     * capture-specific values.
     */
    constructor(sourceIp: String, captureMethod: String, cameraName: String, system: AndroidVersion) : this(
        "mobile",
        sourceIp,
        "cc_android_sdk",
        "1.0.4",
        captureMethod,
        cameraName,
        system
    )
}
