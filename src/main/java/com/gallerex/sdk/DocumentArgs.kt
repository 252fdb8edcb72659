package com.gallerex.sdk

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bundles document-specific configuration and runtime context passed between
 * document-related screens.
 */
@Serializable
@SerialName("com.gallerex.sdk.navigation.DocumentStageNavigationData")
internal data class DocumentArgs(
    /**
     * Domain [Document] object representing the current stage and its configuration.
     */
    val document: Stage.CustomStage.Document,

    val identityDocumentType: IdentityDocumentType?,

    /**
     * The document is two-sided when [true].
     */
    val isTwoSided: Boolean? = null,

    /**
     * Indicates whether the chip is located on the second page of the document.
     */
    val isChipOnSecondPage: Boolean? = null,

    /**
     * Indicates whether the second side of the document is being processed.
     */
    val isSecondSide: Boolean? = null,

    /**
     * Indicates whether NFC functionality is enabled.
     */
    val isNfcEnabled: Boolean? = null,

    /**
     * The current selected country.
     */
    val selectedCountry: Country = Country.UNSPECIFIED,

    /**
     * The source image type for the final document capture.
     */
    internal val resultImageSource: ResultImageSource = ResultImageSource.CAMERA
) : NavigationData() {

    override fun toString(): String =
        "DocumentStageNavigationData(document=$document, identityDocumentType=$identityDocumentType, " +
            "isTwoSided=$isTwoSided, isChipOnSecondPage=$isChipOnSecondPage, isSecondSide=$isSecondSide, " +
            "isNfcEnabled=$isNfcEnabled, selectedCountry=$selectedCountry, resultImageSource=$resultImageSource)"
}
