package com.gallerex.sdk

import kotlinx.serialization.Serializable

/**
 * The "system" part of RequestMetadata: the device's Android API level, e.g. {"version":"33"}.
 */
@Serializable
internal data class AndroidVersion(val version: String)
