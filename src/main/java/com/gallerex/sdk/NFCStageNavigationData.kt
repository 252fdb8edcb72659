/*
 * Serializable navigation payload pairing an NFC stage with a document key, as a NavigationData
 * subtype.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.gallerex.sdk.navigation.NFCStageNavigationData")
data class NFCStageNavigationData(
    val nfc: Stage.CustomStage.NFC,
    @Required val documentKey: String = ""
) : NavigationData()
