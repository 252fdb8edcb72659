/*
 * Carries the proof-of-address stage, the chosen document type, the side flags and the country as
 * serializable navigation data. The image source defaults from the stage's live-capture setting
 * unless a caller passes one.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the encoded type identifier fixed, independent of this class's
 * package or name.
 */
@Serializable
@SerialName("com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData")
internal data class ProofOfAddressStageNavigationData(
    val proofOfAddress: Stage.CustomStage.ProofOfAddress,
    val proofOfAddressDocumentType: ProofOfAddressDocumentType?,
    val isTwoSided: Boolean? = null,
    val isSecondSide: Boolean? = null,
    val selectedCountry: Country = Country.UNSPECIFIED,
    internal val resultImageSource: ResultImageSource = if (proofOfAddress.useLiveCaptureOnly == true) {
        /**
         * Only an exact true for useLiveCaptureOnly selects the camera; false or null falls
         * through to disk.
         */
        ResultImageSource.CAMERA
    } else {
        ResultImageSource.DISK
    },
) : NavigationData()
