/*
 * Serializable navigation payload carrying an address-capture stage plus a country, which defaults
 * to Country.UNSPECIFIED when omitted.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name independently of this class's package.
 */
@Serializable
@SerialName("com.gallerex.sdk.navigation.AddressCaptureNavigationData")
internal data class AddressCaptureNavigationData(
    val addressCapture: Stage.CustomStage.AddressCapture,
    val country: Country = Country.UNSPECIFIED
) : NavigationData()
