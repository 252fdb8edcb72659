/*
 * Backs the proof-of-address guidance screen. It reads the stage navigation data, publishes the
 * document title resource and whether upload from disk is allowed, and routes the user onward once
 * a capture source is chosen. A camera or disk choice goes to the scanner or quality checker when
 * the matching permission is held, and to a permission screen otherwise.
 */
package com.gallerex.sdk

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

internal class ProofOfAddressDocumentGuidanceViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ProofOfAddressDocumentGuidanceViewData>(savedStateHandle) {
    /**
     * Decoded once at construction, and later reads use this snapshot.
     */
    val stageData = savedStateHandle.decodeNavData(ProofOfAddressStageNavigationData.serializer()
    )

    /**
     * Disk upload is enabled only when useLiveCaptureOnly equals false.
     */
    init {
        updateViewState(
            isLoading = false,
            data = ProofOfAddressDocumentGuidanceViewData(
                documentNameStringId = getDocumentTitleRes(),
                isUploadFromDiskEnabled = stageData.proofOfAddress.useLiveCaptureOnly == false
            )
        )
    }

    internal fun onImageCaptured(
        resultImageSource: ResultImageSource
    ) {
        val navController = navHostController
        // This local copy shadows the property, so the chosen source travels in the navigation
        // data without altering stageData.
        val stageData = stageData.copy(
            resultImageSource = resultImageSource
        )
        when(stageData.resultImageSource) {
            ResultImageSource.CAMERA -> {
                if (hasCameraPermission()) {
                    ProofOfAddressNavigator.ProofOfAddressScannerFront.navigateWithData(navController, stageData)
                } else {
                    ProofOfAddressNavigator.ProofOfAddressCameraPermission.navigateWithData(navController, stageData)
                }
            }
            ResultImageSource.DISK -> {
                if (hasMediaPermission()) {
                    ProofOfAddressNavigator.ProofOfAddressDocumentQualityCheckerFront.navigateWithData(navController, stageData)
                } else {
                    ProofOfAddressNavigator.ProofOfAddressDiskPermission.navigateWithData(navController, stageData)
                }
            }
        }
    }

    fun getDocumentTitleRes() : Int {
        // Document types not listed fall back to the utility bill header.
        return when (stageData.proofOfAddressDocumentType) {
            is ProofOfAddressDocumentType.BankStatement ->  R.string.proof_of_address_document_selector_item_bank_statement_header
            is ProofOfAddressDocumentType.CouncilTaxBill ->  R.string.proof_of_address_document_selector_item_council_tax_bill_header
            is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> R.string.proof_of_address_document_selector_item_driving_licence_header
            is ProofOfAddressDocumentType.UtilityBill ->  R.string.proof_of_address_document_selector_item_utility_bill_header
            else -> R.string.proof_of_address_document_selector_item_utility_bill_header
        }
    }
}
